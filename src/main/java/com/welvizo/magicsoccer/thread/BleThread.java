/*
 * Runs a Bluetooth LE exchange with one device, identified by its MAC address, as a state machine
 * held in the type field. The constructor subscribes to notifications, and each notification is
 * handled according to the current type. Successful writes and finish messages advance the state
 * in the order 0, 1, 8, 3, 9 and back to 0. State 0 reads two record counts, states 1 and 3
 * collect hex chunks until a finish message, and states 8 and 9 send a command carrying one of
 * those counts. All work happens in the library callbacks; run adds nothing beyond Thread.
 */
package com.welvizo.magicsoccer.thread;

import com.braravex.common.commonutil.Logger;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUUID;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.RegexUtil;

import java.util.UUID;

public class BleThread extends Thread {
    private static final String TAG = "BleThread";
    /**
     * Command strings indexed by type; write appends a count to the comma-ending entries at
     * indices 6 to 9.
     */
    private String[] order = {
            "$LQF101",
            "$LQF202",
            "$LQF202,",
            "$LQF203",
            "$LQF203,",
            "$LQF204",
            "$LQF205,",
            "$LQF206,",
            "$LQF301,",
            "$LQF302,",
            "$LQF303",
    };
    private BluetoothClient mClient;
    /**
     * Current protocol state; it picks both the command that write sends and how onNotify treats
     * incoming data.
     */
    private int type=-1;
    /**
     * Set from a state-0 notification and later appended to the state 6 and 8 commands; gpsNum
     * plays the same role for states 7 and 9.
     */
    private int sensorNum;
    private int gpsNum;
    private String  mac;
    /**
     * Collects hex chunks between finish messages and is replaced after each finish.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    public BleThread(String  mac) {
        this.mac = mac;

        if (mClient == null) {
            mClient = AppApplication.instance.getBluetoothClient();
        }
        setNotify(mac);
    }

    @Override
    public void run() {
        super.run();
    }

    /**
     * 发送当前 type 对应的指令
     * @param mac
     * @param nowType
     */
    private void write(String mac, int nowType) {
        String str_order = null;
        // The command is chosen by the field type, not by nowType; every caller sets type just
        // before passing it, so the two agree. Counts of 1000 or more are sent as 1000: with
        // sensorNum 42, state 8 sends "$LQF301,42", and with 1500 it sends "$LQF301,1000".
        switch (type) {
            case 0:
            case 1:

            case 3:

            case 5:
            case 10:
                str_order = order[type];
                break;
            case 6:
                if (sensorNum >= 1000) {
                    str_order = order[type] + "1000";
                } else {
                    str_order = order[type] + sensorNum;
                }
                break;
            case 7:
                if (gpsNum >= 1000) {
                    str_order = order[type] + "1000";
                } else {
                    str_order = order[type] + gpsNum;
                }
                break;
            case 8:
                if (sensorNum >= 1000) {
                    str_order = order[type] + "1000";
                } else {
                    str_order = order[type] + sensorNum;
                }
                break;
            case 9:
                if (gpsNum >= 1000) {
                    str_order = order[type] + "1000";
                } else {
                    str_order = order[type] + gpsNum;
                }
                break;

        }
        // Copied into a final local so the anonymous callback can log it.
        final String finalStr_order = str_order;
        mClient.write(mac, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.RX_CHAR_UUID, str_order.getBytes(), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                // Only a zero result code advances the state: after the state-8 command the
                // state-3 command follows, and after state 9 the state-0 command follows; other
                // states wait for a notification instead.
                if (code == 0) {
                    Logger.i(TAG, "onResponse: " + finalStr_order+"发送成功");
                    if (nowType == 8) {
                        type = 3;
                        write(mac, type);
                    } else if (nowType == 9) {
                        type = 0;
                        write(mac, type);
                    }
                }
            }
        });


    }

    /**
     * 设置通知
     *
     * @param mac
     */
    private void setNotify(String mac) {
        // Replies arrive on the TX characteristic while commands go to the RX characteristic; the
        // subscription result code is ignored.
        mClient.notify(mac, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.TX_CHAR_UUID, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {

            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                String str = new String(value);
                Logger.i(TAG, "  字符串onNotify: " + new String(value));
                Logger.i(TAG, "  onNotify: " + BluetoothUtils.bytesToHexString(value));
                Logger.i(TAG, "onNotify: type:" + type);
                // In state 0 the reply is expected as text such as "[12,34]": the patterns capture
                // the parts before and after the comma, giving sensorNum 12 and gpsNum 34, and
                // non-numeric text makes parseInt throw. States 1 and 3 pass the raw bytes to
                // uploadData.
                switch (type) {
                    case 0:
                        //有效条目
                        String regex_length = "\\[(.*?),";
                        sensorNum = Integer.parseInt(RegexUtil.getSubUtilSimple(str, regex_length));
                        Logger.i(TAG, "onNotify: sensorNum:" + sensorNum);
                        //有效条目
                        regex_length = ",(.*?)\\]";
                        gpsNum = Integer.parseInt(RegexUtil.getSubUtilSimple(str, regex_length));
                        Logger.i(TAG, "onNotify: gpsNum:" + gpsNum);
                        type = 1;
                        write(mac, type);
                        break;
                    case 1:
                    case 3:
                        uploadData(value, mac, type);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * 处理数据
     * @param value
     */
    private void uploadData(byte[] value, String mac, int nowType) {
        int sensorNum = this.sensorNum;
        if (type == 2) {
            sensorNum = this.sensorNum;
        } else {
            sensorNum = this.gpsNum;
        }
        // A notification containing "Send finish" ends the transfer. Every other notification is
        // appended as a comma plus its hex, so three chunks build ",AA,BB,CC" before the leading
        // comma is dropped.
        if ( new String(value).indexOf("Send finish") != -1) {
            // Drops the leading comma added by the first append, if any chunk arrived before the
            // finish message.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(0);
            }
            Logger.i(TAG, "uploadData: " + stringBuilder.toString());
            Logger.i(TAG, "uploadData: " + stringBuilder.toString().split(",").length);
            // Reset before the next write so the following transfer starts from an empty buffer.
            stringBuilder = new StringBuilder();
            // A finished state-1 transfer leads to state 8, which sends sensorNum; a finished
            // state-3 transfer leads to state 9, which sends gpsNum.
            if (nowType == 1) {
                type = 8;
                write(mac, type);
            } else if (nowType == 3) {
                type = 9;
                write(mac, type);
            }
        } else {
            //拼接
            stringBuilder.append("," + BluetoothUtils.bytesToHexString(value));
        }
    }

}
