/*
 * Keeps one shared Configuration object, built on the first call to getInstance and returned on
 * every later call, carrying a single integer read and written through getValue and setValue.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.config;

public final class Configuration {
    
    private static Configuration instance;
    
    private int value;
    
    
    private Configuration() {
        // Nu se poate instantia
    }
    
    
    /**
     * Returnează instanța curentă a clasei Configuration.
     * @return instanța configurație
     */
    public static synchronized Configuration getInstance() {
        // The instance is created only when first asked for. The method is synchronized on the
        // class, so two threads calling at once cannot each build their own instance.
        if (instance == null) {
            instance = new Configuration();
        }
        return instance;
    }
    
    // Getteri si setteri
    public int getValue() {
        return value;
    }
    
    public void setValue(int value) {
        this.value = value;
    }
    
    public void setDepth(int defaultImgHorizontalMargin) {
    }
    
    public void setMargin(int defaultImgHorizontalMargin) {
    }
    
    public void setScale(float textSizeScale) {
    }
    
    public void setPadding(int padding) {
    }
    
    public void setIndent(int indent) {
    }
}
