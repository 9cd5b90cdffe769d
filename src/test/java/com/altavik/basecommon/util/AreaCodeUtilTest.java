package com.altavik.basecommon.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaCodeUtilTest {

    /** Which areas a code belongs to, in the order general, points, taotao, taopi, shetao. */
    private static String areas(String code) {
        return "" + (AreaCodeUtil.isGeneralArea(code) ? 1 : 0) + (AreaCodeUtil.isPointsArea(code) ? 1 : 0)
                + (AreaCodeUtil.isTaotaoArea(code) ? 1 : 0) + (AreaCodeUtil.isTaopiArea(code) ? 1 : 0)
                + (AreaCodeUtil.isShetaoArea(code) ? 1 : 0);
    }

    @Test
    public void eachCodeTheScreensRequestMatchesOnlyItsArea() {
        // the codes the goods lists send as "areaCode" (PuTao, Soure, TaoTao, TaoPi, SheTao screens)
        assertEquals("10000", areas("generalArea"));
        assertEquals("01000", areas("pointsArea"));
        assertEquals("00100", areas("taotaoArea"));
        assertEquals("00010", areas("taopiArea"));
        assertEquals("00001", areas("shetaoArea"));
        assertEquals("00000", areas(null));
        assertEquals("00000", areas("TaotaoArea"));
    }
}
