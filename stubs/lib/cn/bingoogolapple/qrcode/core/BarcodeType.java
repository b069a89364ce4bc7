/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which is not served (JitPack only): which
 * codes a scan view looks for.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, ONLY_QR_CODE
}
