/*
 * Integer codes for four categories. The Type annotation lets lint check that an annotated int
 * holds one of FOOD, SHOP, TRAV or GONGLUE.
 */
package main.jixianghu.com.myapplication.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Cons {

    public static final int FOOD = 1;
    public static final int SHOP = 2;
    public static final int TRAV = 3;
    public static final int GONGLUE = 4;

    @IntDef({FOOD, SHOP, TRAV, GONGLUE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type {

    }
}
