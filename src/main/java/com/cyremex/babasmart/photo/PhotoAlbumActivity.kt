/*
 * Shows a titled screen whose recyclerview gets a vertical LinearLayoutManager and a
 * PhotoAlbumAdapter; the title is a fixed literal rather than a string resource.
 */
package com.cyremex.babasmart.photo

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import kotlinx.android.synthetic.main.ac_photo_album.*

class PhotoAlbumActivity : BaseTitleActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_photo_album
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "我的相册"
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerview.layoutManager = LinearLayoutManager(this)
        photoAlbumAdapter = PhotoAlbumAdapter(this)
        recyclerview.adapter = photoAlbumAdapter
    }

    // As a lateinit property, reading it before initRecyclerView runs throws
    // UninitializedPropertyAccessException.
    private lateinit var photoAlbumAdapter: PhotoAlbumAdapter
}
