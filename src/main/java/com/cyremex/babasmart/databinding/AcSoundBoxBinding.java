/*
 * Wraps the ac_sound_box layout so callers reach its 24 child views through typed final fields
 * instead of repeated lookups. A caller either inflates the layout with one of the two inflate
 * methods, which both end in bind, or hands an already inflated tree to bind directly. bind looks
 * up each required ID under the root, stops at the first one that is absent and throws, and
 * otherwise passes every view to the private constructor. An instance therefore only exists when
 * all 24 views were found. getRoot then gives back the RelativeLayout at the top of the tree.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcSoundBoxBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reached only through getRoot, so the returned type
   * stays RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view that bind found,
   * so none is null after construction; they point at the same view objects that live in the tree
   * under rootView.
   */
  @NonNull
  public final TextView openBtnPersonal;

  @NonNull
  public final TextView openBtnSkill;

  @NonNull
  public final TextView soundBtnClock;

  @NonNull
  public final Button soundBtnGoConnect;

  @NonNull
  public final ImageView soundBtnNext;

  @NonNull
  public final ImageView soundBtnPre;

  @NonNull
  public final Button soundBtnResetFactory;

  @NonNull
  public final Button soundBtnResetNet;

  @NonNull
  public final Button soundBtnUnbind;

  @NonNull
  public final ImageView soundIvBack;

  /**
   * Declared with the project's own image view type, so the element with this ID in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YLCircleImageView soundIvMusicThumb;

  @NonNull
  public final ImageView soundIvPlayState;

  @NonNull
  public final RelativeLayout soundRlThumb;

  @NonNull
  public final RelativeLayout soundRlTitle;

  @NonNull
  public final SeekBar soundSbVoice;

  /**
   * Held like any other child; nothing in this class configures the refresh layout or its
   * listeners.
   */
  @NonNull
  public final SmartRefreshLayout soundSmartRefreshLayout;

  @NonNull
  public final TextView soundTvMusicDesc;

  @NonNull
  public final TextView soundTvMusicName;

  @NonNull
  public final TextView soundTvMusicPermission;

  @NonNull
  public final TextView soundTvSet;

  @NonNull
  public final TextView soundTvState;

  @NonNull
  public final TextView soundTvTitle;

  @NonNull
  public final TextView soundTvVoice;

  /**
   * Typed as plain View, so an element of any class carrying the sound_view_flag ID satisfies the
   * lookup.
   */
  @NonNull
  public final View soundViewFlag;

  private AcSoundBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView openBtnPersonal,
      @NonNull TextView openBtnSkill, @NonNull TextView soundBtnClock,
      @NonNull Button soundBtnGoConnect, @NonNull ImageView soundBtnNext,
      @NonNull ImageView soundBtnPre, @NonNull Button soundBtnResetFactory,
      @NonNull Button soundBtnResetNet, @NonNull Button soundBtnUnbind,
      @NonNull ImageView soundIvBack, @NonNull YLCircleImageView soundIvMusicThumb,
      @NonNull ImageView soundIvPlayState, @NonNull RelativeLayout soundRlThumb,
      @NonNull RelativeLayout soundRlTitle, @NonNull SeekBar soundSbVoice,
      @NonNull SmartRefreshLayout soundSmartRefreshLayout, @NonNull TextView soundTvMusicDesc,
      @NonNull TextView soundTvMusicName, @NonNull TextView soundTvMusicPermission,
      @NonNull TextView soundTvSet, @NonNull TextView soundTvState, @NonNull TextView soundTvTitle,
      @NonNull TextView soundTvVoice, @NonNull View soundViewFlag) {
    this.rootView = rootView;
    this.openBtnPersonal = openBtnPersonal;
    this.openBtnSkill = openBtnSkill;
    this.soundBtnClock = soundBtnClock;
    this.soundBtnGoConnect = soundBtnGoConnect;
    this.soundBtnNext = soundBtnNext;
    this.soundBtnPre = soundBtnPre;
    this.soundBtnResetFactory = soundBtnResetFactory;
    this.soundBtnResetNet = soundBtnResetNet;
    this.soundBtnUnbind = soundBtnUnbind;
    this.soundIvBack = soundIvBack;
    this.soundIvMusicThumb = soundIvMusicThumb;
    this.soundIvPlayState = soundIvPlayState;
    this.soundRlThumb = soundRlThumb;
    this.soundRlTitle = soundRlTitle;
    this.soundSbVoice = soundSbVoice;
    this.soundSmartRefreshLayout = soundSmartRefreshLayout;
    this.soundTvMusicDesc = soundTvMusicDesc;
    this.soundTvMusicName = soundTvMusicName;
    this.soundTvMusicPermission = soundTvMusicPermission;
    this.soundTvSet = soundTvSet;
    this.soundTvState = soundTvState;
    this.soundTvTitle = soundTvTitle;
    this.soundTvVoice = soundTvVoice;
    this.soundViewFlag = soundViewFlag;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout_ attributes on the root element get no LayoutParams from a
   * parent, and the view stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static AcSoundBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSoundBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; the parent, when given, is
    // used only to build fitting LayoutParams for the root.
    View root = inflater.inflate(R.layout.ac_sound_box, parent, false);
    // A true attachToParent requires a non-null parent, because the view is added here by hand;
    // addView puts it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree to a new instance; calling it twice on the same tree gives two
   * objects that share the same views.
   */
  @NonNull
  public static AcSoundBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception,
    // with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.open_btn_personal;
      // findViewById searches rootView and all of its descendants, and its result is cast to the
      // declared type of each local variable.
      TextView openBtnPersonal = rootView.findViewById(id);
      if (openBtnPersonal == null) {
        break missingId;
      }

      id = R.id.open_btn_skill;
      TextView openBtnSkill = rootView.findViewById(id);
      if (openBtnSkill == null) {
        break missingId;
      }

      id = R.id.sound_btn_clock;
      TextView soundBtnClock = rootView.findViewById(id);
      if (soundBtnClock == null) {
        break missingId;
      }

      id = R.id.sound_btn_go_connect;
      Button soundBtnGoConnect = rootView.findViewById(id);
      if (soundBtnGoConnect == null) {
        break missingId;
      }

      id = R.id.sound_btn_next;
      ImageView soundBtnNext = rootView.findViewById(id);
      if (soundBtnNext == null) {
        break missingId;
      }

      id = R.id.sound_btn_pre;
      ImageView soundBtnPre = rootView.findViewById(id);
      if (soundBtnPre == null) {
        break missingId;
      }

      id = R.id.sound_btn_reset_factory;
      Button soundBtnResetFactory = rootView.findViewById(id);
      if (soundBtnResetFactory == null) {
        break missingId;
      }

      id = R.id.sound_btn_reset_net;
      Button soundBtnResetNet = rootView.findViewById(id);
      if (soundBtnResetNet == null) {
        break missingId;
      }

      id = R.id.sound_btn_unbind;
      Button soundBtnUnbind = rootView.findViewById(id);
      if (soundBtnUnbind == null) {
        break missingId;
      }

      id = R.id.sound_iv_back;
      ImageView soundIvBack = rootView.findViewById(id);
      if (soundIvBack == null) {
        break missingId;
      }

      id = R.id.sound_iv_music_thumb;
      YLCircleImageView soundIvMusicThumb = rootView.findViewById(id);
      if (soundIvMusicThumb == null) {
        break missingId;
      }

      id = R.id.sound_iv_play_state;
      ImageView soundIvPlayState = rootView.findViewById(id);
      if (soundIvPlayState == null) {
        break missingId;
      }

      id = R.id.sound_rl_thumb;
      RelativeLayout soundRlThumb = rootView.findViewById(id);
      if (soundRlThumb == null) {
        break missingId;
      }

      id = R.id.sound_rl_title;
      RelativeLayout soundRlTitle = rootView.findViewById(id);
      if (soundRlTitle == null) {
        break missingId;
      }

      id = R.id.sound_sb_voice;
      SeekBar soundSbVoice = rootView.findViewById(id);
      if (soundSbVoice == null) {
        break missingId;
      }

      id = R.id.sound_smartRefreshLayout;
      SmartRefreshLayout soundSmartRefreshLayout = rootView.findViewById(id);
      if (soundSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sound_tv_music_desc;
      TextView soundTvMusicDesc = rootView.findViewById(id);
      if (soundTvMusicDesc == null) {
        break missingId;
      }

      id = R.id.sound_tv_music_name;
      TextView soundTvMusicName = rootView.findViewById(id);
      if (soundTvMusicName == null) {
        break missingId;
      }

      id = R.id.sound_tv_music_permission;
      TextView soundTvMusicPermission = rootView.findViewById(id);
      if (soundTvMusicPermission == null) {
        break missingId;
      }

      id = R.id.sound_tv_set;
      TextView soundTvSet = rootView.findViewById(id);
      if (soundTvSet == null) {
        break missingId;
      }

      id = R.id.sound_tv_state;
      TextView soundTvState = rootView.findViewById(id);
      if (soundTvState == null) {
        break missingId;
      }

      id = R.id.sound_tv_title;
      TextView soundTvTitle = rootView.findViewById(id);
      if (soundTvTitle == null) {
        break missingId;
      }

      id = R.id.sound_tv_voice;
      TextView soundTvVoice = rootView.findViewById(id);
      if (soundTvVoice == null) {
        break missingId;
      }

      id = R.id.sound_view_flag;
      View soundViewFlag = rootView.findViewById(id);
      if (soundViewFlag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose top view is another class throws
      // ClassCastException even when every ID exists.
      return new AcSoundBoxBinding((RelativeLayout) rootView, openBtnPersonal, openBtnSkill,
          soundBtnClock, soundBtnGoConnect, soundBtnNext, soundBtnPre, soundBtnResetFactory,
          soundBtnResetNet, soundBtnUnbind, soundIvBack, soundIvMusicThumb, soundIvPlayState,
          soundRlThumb, soundRlTitle, soundSbVoice, soundSmartRefreshLayout, soundTvMusicDesc,
          soundTvMusicName, soundTvMusicPermission, soundTvSet, soundTvState, soundTvTitle,
          soundTvVoice, soundViewFlag);
    }
    // Worked case: if sound_btn_next is absent, the first four lookups pass, the fifth breaks out
    // with id equal to R.id.sound_btn_next, and the message ends with its package:type/entry name,
    // com.cyremex.babasmart:id/sound_btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
