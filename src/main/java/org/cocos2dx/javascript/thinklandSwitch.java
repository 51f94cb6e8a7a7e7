package org.cocos2dx.javascript;

/**
 * The game's ad switches.
 */
public class thinklandSwitch {
    private static final thinklandSwitch INSTANCE = new thinklandSwitch();
    /**
     * Seconds between AutoShow's requests.
     */
    private int adDelay = 30;

    public static thinklandSwitch getInstance() {
        return INSTANCE;
    }

    public int getAdDelay() {
        return adDelay;
    }
}
