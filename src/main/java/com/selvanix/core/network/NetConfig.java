/*
 * Holds process-wide network settings as mutable static fields: the server host, two ports, a
 * session token, a user id and the current carrier, which defaults to OTHER.
 */
package com.selvanix.core.network;

public class NetConfig {
    public static String serverHost="";
    public static int serverPort=8080;
    public static int backupPort=8143;
    public static String sessionToken="";
    public static String userId="";
      
    public static Carrier carrier = Carrier.OTHER;
    /**
     * Each carrier holds a display label, which getName returns.
     */
    public static enum Carrier {
        CMCC("移动"),
        CUCC("联通"),
        CTCC("电信"),
        OTHER("其他");
        private String label = "";
        Carrier(String label){
            this.label = label;
        }
        public String getName(){
            return label;
        }
    }
   
    /**
     * Starts false and is reported by isInitialized.
     */
    private static boolean initialized = false;
    
    public static boolean isInitialized(){
        return initialized;
    }
    
    
}
