// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): hands out a Platform by name;
// no share app is here, so its shares fail.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
