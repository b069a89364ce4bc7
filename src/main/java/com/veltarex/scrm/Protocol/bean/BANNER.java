/*
 * A home banner: its picture, the page a tap opens, and its title.
 */
package com.veltarex.scrm.Protocol.bean;

public class BANNER {
    public String image_url;
    public String click_url;
    public String title;
}
