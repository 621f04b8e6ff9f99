/*
 * Holds data binding field ids; only _all, with value 0, is defined.
 */
package main.jixianghu.com.myapplication;

public class BR {
  public static final int _all = 0;
}
