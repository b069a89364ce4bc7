package com.renlanix.scrm.protocol.Data;

/**
 * A city of ProivceListData; like ProivceData it is kept whole, as no field of it is read.
 */
public class CityListData extends ProivceData {
}
