package com.renlanix.scrm.protocol.Data;

/**
 * One tool entry: icon, page link and title, the same shape as PresonalHomeData. Gson writes it
 * back to app/function/store as is.
 */
public class StaticListData extends PresonalHomeData {
}
