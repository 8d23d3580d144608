/*
 * Reads the ID of an NFC tag tapped while this screen is in front, shows it as uppercase hex, and
 * on the send button publishes it over MQTT with the stored watch IMEI. initView gets the default
 * adapter and builds a PendingIntent that reopens this same activity. onResume registers that
 * intent for foreground dispatch, so tags arrive through onNewIntent. sendCard reads the hex back
 * from the text view rather than from a field, so whatever the view shows is what gets sent.
 */
package com.cyremex.babasmart.home.device;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.widget.Button;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCCardActivity extends BaseTitleActivity {
    private NfcAdapter mNfcAdapter;
    private PendingIntent pi;
    private TextView mTvCard;
    private Button mBtnSend;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_nfc_card;
    }

    @Override
    protected void initView() {
        mTvCard = findViewById(R.id.sd_tv_card_num);
        mBtnSend = findViewById(R.id.sd_save);
        mTvTitleBase.setText("发卡");
        // Null when the device has no NFC support; the toast is the only reaction, and onResume
        // then skips dispatch, so no tag can ever be read.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            ToastUtil.showSingleToast("请打开NFC功能，或者手机不支持NFC！");
        }
        // FLAG_ACTIVITY_SINGLE_TOP makes the dispatched tag intent reach onNewIntent of the
        // running instance instead of creating a second copy on the stack.
        pi = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_FORWARD_RESULT), 0);

        mBtnSend.setOnClickListener(v -> {
            sendCard();
        });
    }

    private void sendCard() {
        String card = mTvCard.getText().toString().trim();
        // Blank text, as before any tag is read, publishes nothing and shows a toast instead.
        if (!TigerUtil.isEmpty(card)) {
            try {
                JSONObject json = new JSONObject();
                json.put("code", "5084");
                json.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                json.put("cardInfo", card);
                // The topic comes from getSFServer, and the payload looks like
                // {"code":"5084","imei":"<stored IMEI>","cardInfo":"04A1"}; a JSONException is
                // only printed, so nothing is sent.
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), json.toString(), false, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showSingleToast("没有识别到卡号！");
        }

    }

    @Override
    protected void onCreateActivity() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // Null filters and tech lists ask for every discovered tag to be delivered to pi.
            mNfcAdapter.enableForegroundDispatch(this, pi, null, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            // The raw tag ID bytes are turned into hex here and written to the text view,
            // replacing any earlier card.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            byte[] cardId = tag.getId();
            String card = ByteArrayToHexString(cardId);
            MagicLog.e("==:cardId:" + card);
            mTvCard.setText(card);
        }
    }

    /**
     * byte[]字节数组转为String十六进制
     */
    private String ByteArrayToHexString(byte[] inarray) {
        int i, j, in;
        String[] hex = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String out = "";

        // Each byte becomes two hex digits, high nibble first. For example, byte 0xA1 masked with
        // 0xff gives 161, so index 10 ("A") and then index 1 ("1"); the array {0x04, 0xA1} yields
        // "04A1". An empty array yields "".
        for (j = 0; j < inarray.length; ++j) {
            in = (int) inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            out += hex[i];
            i = in & 0x0f;
            out += hex[i];
        }
        return out;
    }
}
