package com.util;

import java.io.Serializable;

public class Constant implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Every URL below is appended to this path, so it must keep its trailing slash. The system
     * property biblestory.server sets it, for example to the stand-in server of stubs/.
     */
    public static final String SERVER_PATH = System.getProperty("biblestory.server", "https://app-server.example/BibleStoryAm/");

    public static final String STORYCATEGORY_URL=SERVER_PATH+"api.php";
    public static final String SERVER_IMAGE_UPFOLDER = SERVER_PATH + "category/";
    public static final String SERVER_IMAGE_UPFOLDERSTORY=SERVER_PATH+"story/";
    public static final String SERVER_MP3=SERVER_PATH+"mp3/";
    /**
     * Callers append a story value, giving for example SERVER_PATH + "api.php?story=5".
     */
    public static final String STORYLIST_URL= SERVER_PATH +"api.php?story=";


    public static final String STORYLIST_STORY_ID = "id";
    public static final String STORYLIST_STORY_TITLE = "title";
    public static final String STORYLIST_STORY_IMG = "image";
    public static final String STORYLIST_STORY_DES = "description";
    public static final String STORYLIST_STORY_CATID = "cid";
    public static final String STORYLIST_MP3 = "mp3";


    public static final  String CATEGORY_ARRAY_NAME = "story_app";
    public static final  String CATEGORY_CID = "cid";
    public static final  String CATEGORY_NAME = "cname";
    public static final  String CATEGORY_IMAGE = "cimage";
   /**
    * Mutable statics that stay null until assigned; being static, they are never written by
    * serialization.
    */
   public static String CATEGORY_NAMEE;
    public static String CATEGORY_CIDD;
}
