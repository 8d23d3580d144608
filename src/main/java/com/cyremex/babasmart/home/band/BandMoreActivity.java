/*
 * Shows the band's extra functions as a fixed grid of fifteen tiles, each a BandFuncBean holding a
 * display name and an icon, laid out four per row by BandMoreAdapter. All setup runs in
 * onCreateActivity; initView does nothing.
 */
package com.cyremex.babasmart.home.band;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BandFuncBean;

import java.util.ArrayList;
import java.util.List;

public class BandMoreActivity extends BaseTitleActivity {
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.more));

        mRecyclerView = findViewById(R.id.bandM_recyclerView);
        // The RecyclerView is looked up first because initRecyclerView sets its layout manager and
        // adapter.
        initRecyclerView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_band_more;
    }

    @Override
    protected void initView() {

    }

    private void initRecyclerView() {
        List<BandFuncBean> beanList = new ArrayList<>();

        // Tile labels are literal strings, while the screen title comes from a string resource.
        BandFuncBean funcBean = new BandFuncBean();
        funcBean.setName("sos 号码");
        funcBean.setIconId(R.mipmap.ic_band_sos);

        BandFuncBean sc = new BandFuncBean();
        sc.setName("上传间隔");
        sc.setIconId(R.mipmap.ic_band_sc);

        BandFuncBean cq = new BandFuncBean();
        cq.setName("重启");
        cq.setIconId(R.mipmap.ic_band_cq);

        BandFuncBean hf = new BandFuncBean();
        hf.setName("恢复出厂设置");
        hf.setIconId(R.mipmap.ic_band_hf);

        BandFuncBean dw = new BandFuncBean();
        dw.setName("即时定位");
        dw.setIconId(R.mipmap.ic_band_dw);

        BandFuncBean gj = new BandFuncBean();
        gj.setName("远程关机");
        gj.setIconId(R.mipmap.ic_band_gj);

        BandFuncBean bc = new BandFuncBean();
        bc.setName("拨出电话");
        bc.setIconId(R.mipmap.ic_band_bc);

        BandFuncBean nz = new BandFuncBean();
        nz.setName("闹钟");
        nz.setIconId(R.mipmap.ic_band_nz);

        BandFuncBean dh = new BandFuncBean();
        dh.setName("电话本");
        dh.setIconId(R.mipmap.ic_band_dh);

        BandFuncBean xx = new BandFuncBean();
        xx.setName("消息发送");
        xx.setIconId(R.mipmap.ic_band_xx);

        BandFuncBean xxsd = new BandFuncBean();
        xxsd.setName("休眠时段");
        // This tile reuses the ic_band_gj icon, which the gj tile also uses.
        xxsd.setIconId(R.mipmap.ic_band_gj);

        BandFuncBean xl = new BandFuncBean();
        xl.setName("测量心率");
        xl.setIconId(R.mipmap.ic_band_xl);

        BandFuncBean xy = new BandFuncBean();
        xy.setName("测量血压");
        xy.setIconId(R.mipmap.ic_band_xy);

        BandFuncBean cz = new BandFuncBean();
        cz.setName("寻找设备");
        cz.setIconId(R.mipmap.ic_band_cz);

        BandFuncBean tw = new BandFuncBean();
        tw.setName("测量体温");
        tw.setIconId(R.mipmap.ic_band_tw);

        // Tiles appear in the order they are added here, filling the grid row by row.
        beanList.add(funcBean);
        beanList.add(sc);
        beanList.add(cq);
        beanList.add(hf);
        beanList.add(dw);
        beanList.add(gj);
        beanList.add(bc);
        beanList.add(nz);
        beanList.add(dh);
        beanList.add(xx);
        beanList.add(xxsd);
        beanList.add(xl);
        beanList.add(xy);
        beanList.add(cz);
        beanList.add(tw);

        // With four columns, the fifteen tiles form four rows, and the last row holds three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        BandMoreAdapter bandMoreAdapter = new BandMoreAdapter(this, beanList);
        mRecyclerView.setAdapter(bandMoreAdapter);
    }

}
