/*
 * Upgrades only the right sensor: feet() returns RIGHT alone.
 */
package com.welvizo.magicsoccer.ui.more.activity;

/**
 * 蓝牙固件升级: 右脚的传感器.
 */
public class RightUpgradeActivity extends UpgradeActivity {

    @Override
    protected int[] feet() {
        return new int[]{RIGHT};
    }
}
