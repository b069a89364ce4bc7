/*
 * One message, as parsed from the list reply's JSON.
 */
package com.veltarex.scrm.Protocol.bean;

public class MESSAGE {
    public String title;
    public String content;
    public String date;
    public boolean read;
}
