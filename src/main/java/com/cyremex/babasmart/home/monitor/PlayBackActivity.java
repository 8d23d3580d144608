/*
 * Lists one camera's SD-card recordings for a chosen day and plays the one the user taps. On start
 * it reads the uid, account and password from the intent and logs in on a background thread. If
 * login returns 0, it requests the record list for the current day. The date picker only moves the
 * day window, and the search icon repeats the request. Records land in a list shared with
 * PlayBackDataAdapter, whose row clicks close any playback and open the chosen record after a
 * delay. mCamera and mVideoView are read by background tasks and are closed and nulled once by
 * mCloseCamera, which both finishMine and onDestroy submit.
 */
package com.cyremex.babasmart.home.monitor;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.util.MagicLog;
import com.ivyiot.ipclibrary.model.IvyCamera;
import com.ivyiot.ipclibrary.model.PlaybackRecordInfo;
import com.ivyiot.ipclibrary.sdk.ISdkCallback;
import com.ivyiot.ipclibrary.video.IPBVideoListener;
import com.ivyiot.ipclibrary.video.PBVideoSurfaceView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 回放
 */
public class PlayBackActivity extends BaseTitleActivity implements IPBVideoListener {
    private IvyCamera mCamera;
    private PBVideoSurfaceView mVideoView;
    private Calendar mCalendar;
    private String mAccount, mPwd;
    /**
     * Bounds of the searched day in epoch milliseconds, at 00:00:00 and 23:59:59 local time;
     * startSearch converts them to seconds for getPBList.
     */
    private long mStartTime, mEndTime;
    private DatePickerDialog mDatePickerDialog;
    private TextView mTvTime;
    private ImageView mIvSearch;
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same instance, and it is assigned only once, in initView; startSearch
     * refills it in place so the adapter shows the new records after it is notified.
     */
    private ArrayList<PlaybackRecordInfo> mVideoList;
    private PlayBackDataAdapter mAdapter;
    private LinearLayout mLlConnect;
    /**
     * Runs the delayed playback opens; onDestroy clears its queue so a pending open cannot fire
     * after the screen is gone.
     */
    private Handler mHandler;
    private String mUid;

    @Override
    protected void onCreateActivity() {
        mVideoView = (PBVideoSurfaceView) findViewById(R.id.cameraPB_videoView);
        mTvTime = (TextView) findViewById(R.id.cameraPB_tv_time);
        mIvSearch = (ImageView) findViewById(R.id.cameraPB_iv_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.cameraPB_recyclerview);
        mLlConnect = (LinearLayout) findViewById(R.id.accPB_ll_connect);
        mTvTitleBase.setText(getString(R.string.sd_record));
    }

    @Override
    protected void initView() {
        // mUid must be set before login() runs, because the background task reads the field rather
        // than a parameter.
        mUid = getIntent().getStringExtra("uid");
        mAccount = getIntent().getStringExtra("account");
        mPwd = getIntent().getStringExtra("pwd");
        login(mAccount, mPwd);
        mTvTime.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mVideoList = new ArrayList<>();
        initTime();
        initRecyclerView();
    }

    private void initTime() {
        mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so one is added for display: MONTH 0 is shown as 1.
        mTvTime.setText(year + "-" + (month + 1) + "-" + day);
        // set() does not clear MILLISECOND, so the current milliseconds stay in both bounds;
        // startSearch drops them when it divides by 1000.
        mCalendar.set(year, month, day, 0, 0, 0);
        mStartTime = mCalendar.getTimeInMillis();
        mCalendar.set(year, month, day, 23, 59, 59);
        mEndTime = mCalendar.getTimeInMillis();
    }

    private void initRecyclerView() {
        mHandler = new Handler();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new PlayBackDataAdapter(this, mVideoList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View view, final int position) {
                // The connecting overlay stays visible until openPBVideoSucc or openPBVideoFail
                // hides it.
                mLlConnect.setVisibility(View.VISIBLE);
                mAdapter.setSelectIndex(position);
                // The current stream is closed before the next one opens, and the open is held
                // back 3000 ms to follow that close.
                mVideoView.closePBVideo();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fields are copied because mCloseCamera may null them in the
                        // meantime; a null copy skips the open.
                        final PBVideoSurfaceView videoView = mVideoView;
                        final IvyCamera camera = mCamera;
                        if (videoView != null && camera != null) {
                            ThreadManage.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    //开始播放回放视频
                                    videoView.openPBVideo(camera, mVideoList.get(position), PlayBackActivity.this);
                                }
                            });
                        }
                    }
                }, 3000);
            }
        });
    }


    /**
     * Builds the camera and logs in on a ThreadManage thread; mCamera is assigned before login()
     * returns, so a search tapped meanwhile may use a camera that is not logged in yet.
     */
    private void login(final String account, final String pwd) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCamera = new IvyCamera(mUid, account, pwd);
                int login = mCamera.login();
                // Only a result of 0 fetches the list; any other result is only logged.
                if (login == 0) {
                    startSearch();
                }
                MagicLog.d("---login:" + login);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_tv_back:
                finishMine();
                break;

            case R.id.cameraPB_tv_time:
                showCalendar();
                break;

            case R.id.cameraPB_iv_search:
                startSearch();

                break;
        }
    }

    private void startSearch() {
        if (mCamera == null) {
            return;
        }
        // The dialog is posted to the UI thread because this method is also called from the login
        // thread.
        runOnUiThread(() -> ProgressDialogUtil.showDialog(PlayBackActivity.this, true));
        MagicLog.d("------mStartTime:" + mStartTime);
        MagicLog.d("------mEndTime:" + mEndTime);
        // The division happens before the int cast, so the cast applies to seconds, not
        // milliseconds.
        mCamera.getPBList((int) (mStartTime / 1000), (int) (mEndTime / 1000), 2, new ISdkCallback<ArrayList<PlaybackRecordInfo>>() {
            @Override
            public void onSuccess(ArrayList<PlaybackRecordInfo> playbackRecordInfos) {
                ProgressDialogUtil.dismissDialog();
                MagicLog.d("----视频size:" + playbackRecordInfos.size());
                // An empty result keeps the previous list on screen and only shows a toast.
                if (playbackRecordInfos.size() > 0) {
                    mVideoList.clear();
                    mVideoList.addAll(playbackRecordInfos);
                    // Clears the highlight, and its notifyDataSetChanged makes the RecyclerView
                    // draw the new records.
                    mAdapter.setSelectIndex(-1);
                } else {
                    ToastUtil.showToastShort(PlayBackActivity.this, getString(R.string.no_video_record));
                }
            }

            @Override
            public void onError(int i) {
                // Errors only close the dialog, and the list stays as it was.
                ProgressDialogUtil.dismissDialog();
            }

            @Override
            public void onLoginError(int i) {
                ProgressDialogUtil.dismissDialog();
            }

        });
    }


    private void showCalendar() {
        // The dialog is created once and takes its first date from mCalendar; later calls show the
        // same instance.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    MagicLog.d("year:" + year + month + day);
                    // Recomputes the same 00:00:00 to 23:59:59 window as initTime for the picked
                    // day; a new search starts only when the search icon is tapped.
                    mCalendar.set(year, month, day, 0, 0, 0);
                    mTvTime.setText(year + getString(R.string.year) + (month + 1) + getString(R.string.month) + day + getString(R.string.day));
                    mStartTime = mCalendar.getTimeInMillis();
                    mCalendar.set(year, month, day, 23, 59, 59);
                    mEndTime = mCalendar.getTimeInMillis();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        }
        mDatePickerDialog.show();
    }

    /**
     * Closes playback and destroys the camera once; the fields are set to null so pending opens
     * and a second run skip.
     */
    private final Runnable mCloseCamera = new Runnable() {
        @Override
        public void run() {
            // Both finishMine and onDestroy submit this task, so locking on the activity keeps two
            // runs from both passing the null check.
            synchronized (PlayBackActivity.this) {
                if (mCamera != null && mVideoView != null) {
                    mVideoView.closePBVideo();
                    mCamera.destroy();
                    mVideoView = null;
                    mCamera = null;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Pending delayed opens are dropped before the close is submitted, so none can start
            // on a destroyed camera.
            mHandler.removeCallbacksAndMessages(null);
        }
        ThreadManage.getInstance().execute(mCloseCamera);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_play_back;
    }

    @Override
    public void onBackPressed() {
        finishMine();
    }

    private void finishMine() {
        // Closes the camera in the background and waits 1500 ms behind a dialog before finishing,
        // so the close can run while the screen is still shown.
        ProgressDialogUtil.showDialog(this, true);
        ThreadManage.getInstance().execute(mCloseCamera);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismissDialog();
                PlayBackActivity.this.finish();
                TigerUtil.finishAcTransition(PlayBackActivity.this);
            }
        }, 1500);
    }

    @Override
    public void openPBVideoSucc() {
        MagicLog.d("-----openPBVideoSuccess-");
        // Hides the connecting overlay on the UI thread.
        runOnUiThread(() -> mLlConnect.setVisibility(View.GONE));
    }

    @Override
    public void openPBVideoFail(int i) {
        MagicLog.d("-----openPBVideoFail-");
        // Playback failure hides the overlay and shows a retry toast on the UI thread.
        runOnUiThread(() -> {
            mLlConnect.setVisibility(View.GONE);
            ToastUtil.showToastShort(PlayBackActivity.this, getString(R.string.manage_failed_try));
        });
    }

    @Override
    public void seekPBVideoSucc() {

    }

    @Override
    public void seekPBVideoFail(int i) {

    }

    @Override
    public void closePBVideoSucc() {
        MagicLog.d("-----closePBVideoSucc-");
    }

    @Override
    public void closePBVideoFail(int i) {
        MagicLog.d("-----closePBVideoFail-");
    }

    @Override
    public void pausePBVideoSucc() {
        MagicLog.d("-----pausePBVideoSucc-");
    }

    @Override
    public void pausePBVideoFail(int i) {
        MagicLog.d("-----pausePBVideoFail-");
    }

    @Override
    public void resumePBVideoSucc() {
        MagicLog.d("-----resumePBVideoSucc-");
    }

    @Override
    public void resumePBVideoFail(int i) {
        MagicLog.d("-----resumePBVideoFail-");
    }

    @Override
    public void onPlayStart() {
        MagicLog.d("-----onPlayStart-");
    }

    @Override
    public void onPlayComplete() {

    }

    @Override
    public void onPlayLoadProgress(int i) {

    }
}
