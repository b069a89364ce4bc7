package com.veltarex.scrm.Protocol.bean;

/**
 * The newest Android version code the server offers.
 */
public class VERSION {
    public int version;
}
