/*
 * Upgrades both sensors: left at index 0, then right at index 1.
 */
package com.welvizo.magicsoccer.ui.more.activity;

/**
 * 蓝牙固件升级: 左右脚的传感器, 先左后右.
 */
public class TwoUpgradeActivity extends UpgradeActivity {

    @Override
    protected int[] feet() {
        return new int[]{LEFT, RIGHT};
    }
}
