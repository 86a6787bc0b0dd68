/*
 * Keeps one process-wide weather service that chooses between locating the device and fetching
 * directly, writes the forecast XML to a cache file and reads it back. setConfig starts the cycle:
 * with an empty city, location lookup runs first and its callback sets the city and starts
 * WeatherFetchTask; with a known city, the fetch starts at once. Status and refresh messages all
 * go through one Handler on the main looper, so results from worker threads are handled on the
 * main thread. Each fetch schedules a what 1 message for its next round. Setting changes are
 * announced in a broadcast to this app's own package, with a "what" extra that names the change.
 */
package com.evmeria.lock.data;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evmeria.lock.model.LocationInfo;
import com.evmeria.lock.model.WeatherInfo;
import com.evmeria.lock.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WeatherManager {
    
    private static WeatherManager instance;
    
    /**
     * Action and extra key shared by sendStatus and broadcastWhat; receivers read the code from
     * the "what" extra.
     */
    public static String weatherAction = "com.ralvavex.main.weatherchange";
    public static String extraKey = "what";
    /**
     * loadSettings re-reads the stored values into this shared instance and returns it. After
     * resetConfig or setConfig(null), currentSettings is this same object, so the setters below
     * change it until its next loadSettings.
     */
    private static final WeatherSettings defaultConfig = new WeatherSettings();
    
    /**
     * 城市和WoeID的缓存
     */
    static final HashMap woeidCache = new HashMap();
    
    /**
     * Read directly by the fetch thread and the location callback, so a change takes effect on the
     * next fetch.
     */
    WeatherSettings currentSettings;
    
    private Context context;
    
    private Handler handler;
    
    /**
     * 最后定位获取的信息
     */
    LocationInfo lastInfo = new LocationInfo();

    /**
     * True only while a broadcast is being sent; each send sets it and clears it.
     */
    private AtomicBoolean busy = new AtomicBoolean(false);
    
    /**
     * One runnable is reused for every fetch; each startFetch runs it on a new thread.
     */
    private Runnable fetchTask = new WeatherFetchTask(this);
    private LocationHelper locationResolver;

    private boolean cityValid = false;
    /**
     * Posted with a delay by startLocating, and removed by the location callback or by
     * restartTimer.
     */
    Runnable timeoutTask = new LocationTimeoutTask(this);

    private WeatherManager(Context context){
        this.context = context;
        locationResolver = new LocationHelper(context);
        currentSettings = defaultConfig.loadSettings();
    }
    
    /**
     * Created on the first call with that call's context; later calls return the same instance
     * whatever context they pass.
     */
    public static final WeatherManager getInstance(Context context){
        if(instance == null){
            instance = new WeatherManager(context);
        }
        return instance;
    }
    
    private void sendStatus(int what, Object obj) {
        busy.set(true);
        
        try {
            Intent intent = new Intent(weatherAction);
            intent.putExtra(extraKey, what);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch(Exception e){
            e.printStackTrace();
        }
        
        busy.set(false);
    }
    
    /**
     * The timeout is posted after locating starts; if no update arrives within timeoutMillis
     * (20,000 ms by default), LocationTimeoutTask reports arg1 3.
     */
    void startLocating(int what){
        locationResolver.startLocating(new WeatherLocationCallback(this), 6);
        getHandler().postDelayed(timeoutTask, currentSettings.timeoutMillis);
    }
    
    private void notifyCityChanged(String city){
        sendStatus(7, city);
    }

    /**
     * 发送一个天气的广播
     */
    final void broadcastWhat(int what){
        
        busy.set(true);
        
        try {
            Intent intent = new Intent(weatherAction);
            intent.setPackage(context.getPackageName());
            intent.putExtra(extraKey, what);
            context.sendBroadcast(intent);
        } catch(Exception e){
            e.printStackTrace();
        }
        
        busy.set(false);
    }
    
    private void sendCode(int code){
        sendStatus(6, code);
    }
    
    private void sendAlternateCode(int code){
        sendStatus(8, code);
    }

    /**
     * 重置定时器，立即更新数据
     */
    private void restartTimer() {
        // Clears every pending runnable and message, including a scheduled WeatherRefreshTask and
        // the location timeout, before queuing an immediate what 1.
        getHandler().removeCallbacksAndMessages(null);
        getHandler().sendEmptyMessage(1);
    }
    
    final void startFetch(){
        new Thread(fetchTask).start();
    }

    /**
     * Created lazily on the main looper, so messages sent from the fetch thread are handled on the
     * main thread.
     */
    final Handler getHandler() {
        if (handler == null) {
            handler = new WeatherHandler(this, Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 设置自动更新间隔
     * @param hours
     * @return
     */
    public WeatherManager setIntervalHours(int hours) {
        // Affects only the next scheduled refresh, because the current delay was computed at the
        // end of the last fetch.
        currentSettings.intervalHours = hours;
        sendAlternateCode(hours);
        return this;
    }

    /**
     * 设置计量单位
     * @param unit
     * @return
     */
    public WeatherManager setUnit(LockType unit) {
        currentSettings.unit = unit;
        // Sends 0 for F and 1 otherwise, the same encoding that loadSettings reads, where a stored
        // 1 means C.
        sendCode(unit == LockType.F ? 0 : 1);
        return this;
    }

    /**
     * 设置城市
     * @param city
     * @return
     */
    public WeatherManager setCity(String city) {
        currentSettings.city = city;
        // An empty city marks the city invalid but leaves lastInfo.city unchanged.
        if(AppUtils.isEmpty(city)){
            cityValid = false;
        } else {
            cityValid = true;
            lastInfo.city = city;
        }
        notifyCityChanged(city);
        return this;
    }

    /**
     * 从XML数据中读取WoeID
     * @param stream 
     * @return
     */
    public String parseWoeid(InputStream stream) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Rejects DOCTYPE declarations when the parser supports this feature; otherwise
                // parsing goes ahead without it.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // 解析器不支持该特性
            }
            factory.setExpandEntityReferences(false);
            Element root = factory.newDocumentBuilder()
                    .parse(stream).getDocumentElement();
            // Takes the text of the first woeid element; returns null when there is none or when
            // parsing fails.
            NodeList nodes = root.getElementsByTagName("woeid");
            if (nodes != null && nodes.getLength() > 0) {
                return nodes.item(0).getTextContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 重置配置
     */
    public void resetConfig() {
        currentSettings = defaultConfig.loadSettings();
    }
    
    /**
     * 设置配置，为空时使用默认配置
     */
    public void setConfig(WeatherSettings settings) {
        if(settings == null){
            this.currentSettings = defaultConfig.loadSettings();
        } else {
            this.currentSettings = settings;
        }
        // No city means the device is located first; a known city goes straight to fetching.
        if(AppUtils.isEmpty(currentSettings.city)){
            cityValid = false;
            startLocating(6);
        } else {
            cityValid = true;
            lastInfo.city = currentSettings.city;
            startFetch();
        }
    }

    /**
     * 获取配置文件路径
     * @return
     */
    public String getCachePath() {
        // With the default settings this is the data directory followed by weather.xml.
        return currentSettings.cacheDir + File.separator 
                + currentSettings.cacheFileName;
    }

    /**
     * 将XML数据保存到缓存文件
     * @param stream 
     * @return
     */
    public String saveToCache(InputStream stream) throws IOException {
        try {
            File dir = new File(currentSettings.cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File local = new File(dir, currentSettings.cacheFileName);
            // Any earlier file is removed first, so the cache holds only the newest download.
            if (local.exists()) {
                local.delete();
            }
            local.createNewFile();
            
            FileOutputStream out = new FileOutputStream(local);
            try {
                // Copies the stream in 10 KB chunks until read reports no more bytes.
                byte[] buffer = new byte[10240];
                int len = buffer.length;
                while ((len = stream.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                out.close();
            }

        } catch (Exception e) {
            // Passed on, so the fetch reports a failure rather than a half-written cache.
            e.printStackTrace();
            throw e;
        }
        return null;
    }

    /**
     * 获取城市
     * @return
     */
    public String getCity() {
        return currentSettings.city;
    }

    /**
     * 获取计量单位
     * @return LockType.F或LockType.C
     */
    public LockType getUnit() {
        return currentSettings.unit;
    }

    /**
     * 读取缓存的天气 (城市与第一天的预报); 没有缓存或无法解析时为 null
     */
    public WeatherInfo readWeather() {
        File cache = new File(getCachePath());
        if (!cache.exists()) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // 解析器不支持该特性
            }
            factory.setExpandEntityReferences(false);
            Element root = factory.newDocumentBuilder().parse(cache).getDocumentElement();
            // The factory is not namespace aware by default, so the prefixed names match the tags
            // as written; only the first location and the first forecast are read.
            Element location = (Element) root.getElementsByTagName("yweather:location").item(0);
            Element forecast = (Element) root.getElementsByTagName("yweather:forecast").item(0);
            JSONObject json = new JSONObject();
            // A missing location or forecast element makes getAttribute throw, and the method
            // returns null.
            json.put("city", location.getAttribute("city"));
            json.put("temp1", forecast.getAttribute("high"));
            json.put("temp2", forecast.getAttribute("low"));
            json.put("weather", forecast.getAttribute("text"));
            return new WeatherInfo(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 刷新天气
     */
    public void refresh() {
        restartTimer();
    }
}
