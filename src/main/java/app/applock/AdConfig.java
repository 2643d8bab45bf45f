/*
 * Loads ad, rating and startup settings from the MyAdConfig.xml asset into one object and exposes
 * them through plain getters and setters. Callers reach the object through shared() and must call
 * init with a Context before reading values, because every field keeps its Java default (null, 0
 * or false) until init assigns it. init walks the DOM from the first config element into its ad,
 * rate, admob and upsight children. It parses their text into an Anchor, ints, booleans and a
 * Class, and stores each result through the matching setter. Each init builds new AdmobConfig and
 * UpsightConfig objects, which replace the ones stored before.
 */
package app.applock;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 横幅广告位置
 * 插页广告显示间隔
 * 是否启动时显示插页广告
 * 评分提示显示的间隔
 * admob广告配置
 * upsight广告配置
 * 显示广告的先后顺序
 * 启动时显示界面
 */
public class AdConfig {
    
    /**
     * Callers get the instance held in ConfigHolder.instance rather than constructing their own,
     * so values set by init are seen by everyone who reads through this method.
     */
    public static AdConfig shared(){
        return ConfigHolder.instance;
    }
    
    /**
     * Reads and parses the asset synchronously on the calling thread. Each lookup takes item(0),
     * so when a tag repeats only the first match is used. Parser, SAX, I/O and class-lookup
     * exceptions are caught and printed, and init then returns. Fields assigned before the failing
     * step keep their new values, and later fields keep whatever they held before.
     */
    public void init(Context context){
        String mXmlName = "MyAdConfig.xml";
        DocumentBuilderFactory dbf =
                DocumentBuilderFactory.newInstance();
        DocumentBuilder db;
        try {
            db = dbf.newDocumentBuilder();
            Document doc = db.parse(context.getAssets().open(mXmlName));
            // normalize merges adjacent text nodes and drops empty ones before any value is read.
            doc.getDocumentElement().normalize();
            NodeList NodeList_config = doc.getElementsByTagName("config");
            Element node_config = (Element) NodeList_config.item(0);

            // getElementsByTagName searches all descendants in document order, not only direct
            // children, so a startClass nested deeper still matches if it comes first.
            String str_startClass = node_config.getElementsByTagName("startClass")
                    .item(0).getTextContent();
            // Class.forName needs a fully qualified name such as app.applock.LockActivity. An
            // unknown name throws ClassNotFoundException, which skips everything after this point.
            this.setStartClass(Class.forName(str_startClass));
  
            Element node_ad = (Element) node_config.getElementsByTagName("ad").item(0);
            
            String str_bannerPosition = node_ad.getElementsByTagName("bannerPosition")
                    .item(0).getTextContent();
            
            
            String str_intersitialShowInterval = node_ad.getElementsByTagName("intersitialShowInterval")
                    .item(0).getTextContent();
            
            String str_crossPromptInterval = node_ad.getElementsByTagName("crossPromptInterval")
                    .item(0).getTextContent();
            
            String str_showStartupIntersitial = node_ad.getElementsByTagName("showStartupIntersitial")
                    .item(0).getTextContent();
            
            // Only the exact text T selects Anchor.T. Any other text falls back to Anchor.B,
            // including a lowercase t or a T with surrounding whitespace.
            if("T".equals(str_bannerPosition)) this.setBannerPosition(Anchor.T);
            else this.setBannerPosition(Anchor.B);
            
            // Integer.parseInt accepts only a plain decimal integer such as 3. Surrounding spaces
            // or newlines in the element text make it throw.
            this.setIntersitialShowInterval(Integer.parseInt(str_intersitialShowInterval));
            
            this.setCrossPromptInterval(Integer.parseInt(str_crossPromptInterval));
            
            // Boolean.parseBoolean gives true only for the text true, in any letter case. Any
            // other text, such as yes or 1, gives false.
            this.setShowStartupIntersitial(Boolean.parseBoolean(str_showStartupIntersitial));
            
            String str_reverse = node_ad.getElementsByTagName("admobUpsightRevers")
                    .item(0).getTextContent();
            // The flag is stored inverted: admobUpsightRevers set to true makes isAdmobFirst
            // false, and any other text leaves AdMob first.
            this.setAdmobFirst(!Boolean.parseBoolean(str_reverse));
           
            //admobConfigValue:upsightConfigValue
            String str_admobUpsightConfig = node_ad.getElementsByTagName("admobUpsightConfig")
                    .item(0).getTextContent();
            // Example: the text 7:3 gives 7 for AdMob and 3 for Upsight. Only the first two parts
            // are read, so with 7:3:1 the 1 is ignored.
            String[] values = str_admobUpsightConfig.split(":");
            this.setAdmobConfigValue(Integer.parseInt(values[0]));
            this.setUpsightConfigValue(Integer.parseInt(values[1]));
            
            Element node_rate = (Element) node_config.getElementsByTagName("rate").item(0);
            
            String str_rateInterval = node_rate.getElementsByTagName("rateInterval")
                    .item(0).getTextContent();
            // The rate value is read from the separate rate element, not from ad.
            this.setRateInterval(Integer.parseInt(str_rateInterval));
            
            
            Element node_admob = (Element) node_config.getElementsByTagName("admob").item(0);
            
            AdmobConfig mAdmobConfig = new AdmobConfig();
            
            String admob_bannerId = node_admob.getElementsByTagName("bannerId")
                    .item(0).getTextContent();
            mAdmobConfig.setBannerId(admob_bannerId);
            
            String admob_intersitialId = node_admob.getElementsByTagName("intersitialId")
                    .item(0).getTextContent();
            mAdmobConfig.setIntersitialId(admob_intersitialId);
            
            // Collects the text of every device element under the first testDevices element, in
            // document order. If there are no device elements, the list is empty, not null.
            List<String> testDevices = new ArrayList<String>();
            Element node_testDevices = (Element) node_admob.getElementsByTagName("testDevices").item(0);
            
            NodeList list_testDevices = node_testDevices.getElementsByTagName("device");
            for(int i=0;i<list_testDevices.getLength();i++){
                String device = list_testDevices.item(i).getTextContent();
                testDevices.add(device);
            }
            
            mAdmobConfig.setTestDevices(testDevices);

            // The AdmobConfig is stored only after its ids and test devices are set, so a failure
            // earlier in this block leaves the previous admobConfig in place.
            this.setAdmobConfig(mAdmobConfig);
            
            Element node_upsight = (Element) node_config.getElementsByTagName("upsight").item(0);
            
            UpsightConfig mUpsightConfig = new UpsightConfig();
            
            String upsight_token = node_upsight.getElementsByTagName("token")
                    .item(0).getTextContent();
            
            String upsight_secret = node_upsight.getElementsByTagName("secret")
                    .item(0).getTextContent();
            
            String upsight_placementTag_start = node_upsight.getElementsByTagName("placementTag_start")
                    .item(0).getTextContent();
            
            String upsight_placementTag_more = node_upsight.getElementsByTagName("placementTag_more")
                    .item(0).getTextContent();
            
            String upsight_placementTag_quit = node_upsight.getElementsByTagName("placementTag_quit")
                    .item(0).getTextContent();
            
            // The five Upsight strings are stored as raw text, with no trimming or checks.
            mUpsightConfig.setToken(upsight_token);
            mUpsightConfig.setSecret(upsight_secret);
            mUpsightConfig.setPlacementTag_start(upsight_placementTag_start);
            mUpsightConfig.setPlacementTag_more(upsight_placementTag_more);
            mUpsightConfig.setPlacementTag_quit(upsight_placementTag_quit);

            // As with AdMob, the new UpsightConfig replaces the old one only after every Upsight
            // tag has been read.
            this.setUpsightConfig(mUpsightConfig);
            
            
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * 广告位置
     */
    public Anchor getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(Anchor bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public int getIntersitialShowInterval() {
        return intersitialShowInterval;
    }

    public void setIntersitialShowInterval(int intersitialShowInterval) {
        this.intersitialShowInterval = intersitialShowInterval;
    }

    public boolean isShowStartupIntersitial() {
        return showStartupIntersitial;
    }

    public void setShowStartupIntersitial(boolean showStartupIntersitial) {
        this.showStartupIntersitial = showStartupIntersitial;
    }

    public int getRateInterval() {
        return rateInterval;
    }

    public void setRateInterval(int rateInterval) {
        this.rateInterval = rateInterval;
    }

    public AdmobConfig getAdmobConfig() {
        return admobConfig;
    }

    public void setAdmobConfig(AdmobConfig admobConfig) {
        this.admobConfig = admobConfig;
    }

    public UpsightConfig getUpsightConfig() {
        return upsightConfig;
    }

    public void setUpsightConfig(UpsightConfig upsightConfig) {
        this.upsightConfig = upsightConfig;
    }

    /**
     * Null until init has resolved the startClass tag.
     */
    public Class<?> getStartClass() {
        return startClass;
    }

    public void setStartClass(Class<?> startClass) {
        this.startClass = startClass;
    }

    public int getAdmobConfigValue() {
        return admobConfigValue;
    }

    public void setAdmobConfigValue(int admobConfigValue) {
        this.admobConfigValue = admobConfigValue;
    }

    public int getUpsightConfigValue() {
        return upsightConfigValue;
    }

    public void setUpsightConfigValue(int upsightConfigValue) {
        this.upsightConfigValue = upsightConfigValue;
    }

    /**
     * False before init runs, which is the same value as when the XML asks for Upsight first.
     */
    public boolean isAdmobFirst() {
        return isAdmobFirst;
    }

    public void setAdmobFirst(boolean isAdmobFirst) {
        this.isAdmobFirst = isAdmobFirst;
    }

    public int getCrossPromptInterval() {
        return crossPromptInterval;
    }

    public void setCrossPromptInterval(int crossPromptInterval) {
        this.crossPromptInterval = crossPromptInterval;
    }

    /**
     * Each field is written only through its setter, and init fills them in the order the XML is
     * read.
     */
    private Class<?> startClass;
    private Anchor bannerPosition;
    private int intersitialShowInterval;
    private boolean showStartupIntersitial;
    private int crossPromptInterval;
    private int rateInterval;
    private AdmobConfig admobConfig;
    private UpsightConfig upsightConfig;
    /**
     * admobConfigValue and upsightConfigValue hold the numbers before and after the colon in
     * admobUpsightConfig.
     */
    private int admobConfigValue;
    private int upsightConfigValue;
    private boolean isAdmobFirst;
}
