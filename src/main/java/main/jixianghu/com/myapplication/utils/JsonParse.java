/*
 * One shared Gson, set up to write null fields instead of leaving them out.
 */
package main.jixianghu.com.myapplication.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonParse {
    
    public static final Gson parser = new GsonBuilder().serializeNulls().create();
}
