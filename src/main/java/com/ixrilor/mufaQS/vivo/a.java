/*
 * Loads a native library and exposes its JNI entry points through static methods. initA has to run
 * first, because it records whether loading worked. Until then, getCode returns 0.
 */
package com.ixrilor.mufaQS.vivo;

import com.ixrilor.mufaQS.lib.CraftConfig;

// Class and native method names are bound by the native library (JNI).
public class a {
    private static final String LIB_NAME = "e6d67eb2675711eb9859b42e9954dd98";


    public native static int a(String key);

    private static boolean once = false;

    private static boolean init_success = false;

    public native static int b();

    public native static String d(String e);

    /**
     * UnsatisfiedLinkError is caught as well, because a missing or incompatible library throws an
     * Error, not an Exception.
     */
    public static final boolean loadLibrary(){
        try {
            System.loadLibrary(LIB_NAME);
            return true;
        }catch (Exception | UnsatisfiedLinkError e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the first call loads the library and calls a with the switch key. Later calls return 0,
     * and so does a first call whose load fails.
     */
    public static int initA(){
        if(once){
            return 0;
        }else {
            once = true;
        }

        init_success = loadLibrary();

        int re = 0;
        if(init_success){
            re = a(CraftConfig.switch_key);
        }
        return re;
    }

    // -100 marks a code not yet fetched from the native library
    static int code = -100;

    /**
     * The result of b is cached after the first call. If b itself returns -100, it is asked again
     * on each call.
     */
    public static int getCode(){
        if(init_success){
            if(code == -100){
                code = b();
            }
            return code;
        }else {
            return 0;
        }
    }
}
