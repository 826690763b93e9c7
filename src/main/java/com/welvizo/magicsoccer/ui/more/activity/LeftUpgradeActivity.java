/*
 * Upgrades only the left sensor: feet() returns LEFT alone, so there is one pass.
 */
package com.welvizo.magicsoccer.ui.more.activity;

/**
 * 蓝牙固件升级: 左脚的传感器.
 */
public class LeftUpgradeActivity extends UpgradeActivity {

    @Override
    protected int[] feet() {
        return new int[]{LEFT};
    }
}
