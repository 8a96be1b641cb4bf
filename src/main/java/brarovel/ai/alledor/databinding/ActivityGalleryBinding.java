/*
 * Binds the activity_gallery layout. inflate builds the view tree from that resource and passes
 * its root to bind. bind looks up each required child by id through ChildViewFinder and casts it
 * to the type its field declares. Only when every lookup returns non-null does it build an
 * instance holding them all. The first lookup to return null stops the search and becomes a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or an
 * exception, never a partial one. Each instance holds references into the one view tree it was
 * bound from, and getRoot returns that tree's ConstraintLayout root.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.FastScrollView;
import brarovel.ai.alledor.widget.LinearGradientBgView;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accessBg and accessBg1 are both LinearGradientBgView instances, looked up from ids accessBg
   * and accessBg1. Unlike several other pairs in this class, these ids have no underscore before
   * the 1.
   */
  @NonNull
  public final LinearGradientBgView accessBg;

  @NonNull
  public final LinearGradientBgView accessBg1;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnAlbum;

  @NonNull
  public final TextView btnAlbum1;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as a Lottie animation view, so the btnProTop element in the layout must be that class or
   * a subclass. Otherwise the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView btnProTop;

  @NonNull
  public final ConstraintLayout detImgTip;

  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final FastScrollView fastScrollview;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * The field name drops the underscore of its id: ivArrow1 is read from R.id.ivArrow_1. The same
   * holds for ivDialogClose1, tvAccessToAllPhotos1, tvSelectMore1 and permissionLayout1, so
   * searching by field name alone will not find the id.
   */
  @NonNull
  public final AppCompatImageView ivArrow1;

  @NonNull
  public final AppCompatImageView ivBad1;

  @NonNull
  public final AppCompatImageView ivBad2;

  @NonNull
  public final AppCompatImageView ivBad3;

  @NonNull
  public final AppCompatImageView ivBadIcon;

  /**
   * Unlike most image fields, ivCloseTip, ivHelp, ivIcon and ivVideoHelp are declared as plain
   * ImageView, so their layout elements need not be AppCompatImageView. Narrowing the type would
   * make those casts able to fail.
   */
  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final AppCompatImageView ivDialogClose1;

  @NonNull
  public final AppCompatImageView ivGoodIcon;

  @NonNull
  public final AppCompatImageView ivGoodPhoto;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ImageView ivVideoHelp;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final ConstraintLayout layoutFolder;

  /**
   * Here layout_top is a LinearLayout looked up directly, not an included layout wrapped in a
   * nested binding.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llAlbum1;

  @NonNull
  public final FrameLayout multiFaceContainer;

  @NonNull
  public final ConstraintLayout permissionLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout tipDialogView;

  @NonNull
  public final TextView tvAccessToAllPhotos;

  @NonNull
  public final TextView tvAccessToAllPhotos1;

  @NonNull
  public final TextView tvBadLabel1;

  @NonNull
  public final TextView tvBadLabel2;

  @NonNull
  public final TextView tvBadLabel3;

  @NonNull
  public final TextView tvBadTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final TextView tvSelectMore;

  @NonNull
  public final TextView tvSelectMore1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAnother;

  /**
   * vTop is kept as a plain View and bind applies no cast to it, so any view class under that id
   * is accepted.
   */
  @NonNull
  public final View vTop;

  /**
   * Holds the ViewStub itself. When the stub is later inflated, Android removes it from the
   * hierarchy, and this field still points at the stub object, not at the view it produced.
   */
  @NonNull
  public final ViewStub videoDialog;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there. Many parameters share a type, such as the long run of TextView ones,
   * so swapping two arguments at the call in bind would still compile and silently put the wrong
   * view in a field.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearGradientBgView accessBg, @NonNull LinearGradientBgView accessBg1,
      @NonNull AppBarLayout appbar, @NonNull TextView btnAlbum, @NonNull TextView btnAlbum1,
      @NonNull AppCompatImageView btnBack, @NonNull LottieAnimationView btnProTop,
      @NonNull ConstraintLayout detImgTip, @NonNull FrameLayout dialogView,
      @NonNull FastScrollView fastScrollview, @NonNull RecyclerView folderList,
      @NonNull FrameLayout fullScreenFragment, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivArrow1, @NonNull AppCompatImageView ivBad1,
      @NonNull AppCompatImageView ivBad2, @NonNull AppCompatImageView ivBad3,
      @NonNull AppCompatImageView ivBadIcon, @NonNull ImageView ivCloseTip,
      @NonNull AppCompatImageView ivDialogClose1, @NonNull AppCompatImageView ivGoodIcon,
      @NonNull AppCompatImageView ivGoodPhoto, @NonNull ImageView ivHelp,
      @NonNull ImageView ivIcon, @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivTop,
      @NonNull ImageView ivVideoHelp, @NonNull FrameLayout layoutAd,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull ConstraintLayout layoutFolder,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llAlbum1,
      @NonNull FrameLayout multiFaceContainer, @NonNull ConstraintLayout permissionLayout1,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout tipDialogView,
      @NonNull TextView tvAccessToAllPhotos, @NonNull TextView tvAccessToAllPhotos1,
      @NonNull TextView tvBadLabel1, @NonNull TextView tvBadLabel2, @NonNull TextView tvBadLabel3,
      @NonNull TextView tvBadTitle, @NonNull TextView tvContinue, @NonNull TextView tvDes,
      @NonNull TextView tvGoodTitle, @NonNull TextView tvSelectMore, @NonNull TextView tvSelectMore1,
      @NonNull TextView tvTitle, @NonNull TextView tvTryAnother, @NonNull View vTop,
      @NonNull ViewStub videoDialog) {
    // Plain assignments with no checks. The @NonNull guarantees on the fields rest entirely on
    // bind having rejected null lookups before calling this constructor.
    this.rootView = rootView;
    this.accessBg = accessBg;
    this.accessBg1 = accessBg1;
    this.appbar = appbar;
    this.btnAlbum = btnAlbum;
    this.btnAlbum1 = btnAlbum1;
    this.btnBack = btnBack;
    this.btnProTop = btnProTop;
    this.detImgTip = detImgTip;
    this.dialogView = dialogView;
    this.fastScrollview = fastScrollview;
    this.folderList = folderList;
    this.fullScreenFragment = fullScreenFragment;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivBad1 = ivBad1;
    this.ivBad2 = ivBad2;
    this.ivBad3 = ivBad3;
    this.ivBadIcon = ivBadIcon;
    this.ivCloseTip = ivCloseTip;
    this.ivDialogClose1 = ivDialogClose1;
    this.ivGoodIcon = ivGoodIcon;
    this.ivGoodPhoto = ivGoodPhoto;
    this.ivHelp = ivHelp;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivTop = ivTop;
    this.ivVideoHelp = ivVideoHelp;
    this.layoutAd = layoutAd;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutFolder = layoutFolder;
    this.layoutTop = layoutTop;
    this.llAlbum = llAlbum;
    this.llAlbum1 = llAlbum1;
    this.multiFaceContainer = multiFaceContainer;
    this.permissionLayout1 = permissionLayout1;
    this.recyclerView = recyclerView;
    this.tipDialogView = tipDialogView;
    this.tvAccessToAllPhotos = tvAccessToAllPhotos;
    this.tvAccessToAllPhotos1 = tvAccessToAllPhotos1;
    this.tvBadLabel1 = tvBadLabel1;
    this.tvBadLabel2 = tvBadLabel2;
    this.tvBadLabel3 = tvBadLabel3;
    this.tvBadTitle = tvBadTitle;
    this.tvContinue = tvContinue;
    this.tvDes = tvDes;
    this.tvGoodTitle = tvGoodTitle;
    this.tvSelectMore = tvSelectMore;
    this.tvSelectMore1 = tvSelectMore1;
    this.tvTitle = tvTitle;
    this.tvTryAnother = tvTryAnother;
    this.vTop = vTop;
    this.videoDialog = videoDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout root that bind was given, not a copy. Every field refers
    // to a view inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root element's layout_ attributes have no
    // parent to build LayoutParams from. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, only supplies LayoutParams for the
    // inflated root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // parent is dereferenced only on this branch, so attachToParent true requires a non-null
    // parent. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a lookup then fails, the exception is thrown while the
    // root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw below. Since the block otherwise ends in a return, the throw is
    // reached only through one of these breaks.
    missingId: {
      id = R.id.accessBg;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class under this id throws ClassCastException instead of the missing-view
      // exception.
      LinearGradientBgView accessBg = (LinearGradientBgView) ChildViewFinder.findChildViewById(R.id.accessBg, rootView);
      if (accessBg == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is reported. After that one is added, the next run reports the next missing id.
      id = R.id.accessBg1;
      LinearGradientBgView accessBg1 = (LinearGradientBgView) ChildViewFinder.findChildViewById(R.id.accessBg1, rootView);
      if (accessBg1 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ChildViewFinder.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      TextView btnAlbum = (TextView) ChildViewFinder.findChildViewById(R.id.btnAlbum, rootView);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnAlbum1;
      TextView btnAlbum1 = (TextView) ChildViewFinder.findChildViewById(R.id.btnAlbum1, rootView);
      if (btnAlbum1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.btnBack, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProTop;
      LottieAnimationView btnProTop = (LottieAnimationView) ChildViewFinder.findChildViewById(R.id.btnProTop, rootView);
      if (btnProTop == null) {
        break missingId;
      }

      id = R.id.detImgTip;
      ConstraintLayout detImgTip = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.detImgTip, rootView);
      if (detImgTip == null) {
        break missingId;
      }

      id = R.id.dialogView;
      FrameLayout dialogView = (FrameLayout) ChildViewFinder.findChildViewById(R.id.dialogView, rootView);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.fastScrollview;
      // FastScrollView comes from the app's widget package. The element with id fastScrollview
      // must be of that class for the cast to succeed.
      FastScrollView fastScrollview = (FastScrollView) ChildViewFinder.findChildViewById(R.id.fastScrollview, rootView);
      if (fastScrollview == null) {
        break missingId;
      }

      id = R.id.folderList;
      RecyclerView folderList = (RecyclerView) ChildViewFinder.findChildViewById(R.id.folderList, rootView);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      // Fields are camel case while ids keep their resource spelling, so full_screen_fragment maps
      // to fullScreenFragment. The id constant, not the field name, decides which view is found.
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_screen_fragment, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivArrow, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow_1;
      // Reads R.id.ivArrow_1 for field ivArrow1. If this lookup fails, the exception names
      // ivArrow_1, not the field.
      AppCompatImageView ivArrow1 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivArrow_1, rootView);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivBad1;
      AppCompatImageView ivBad1 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivBad1, rootView);
      if (ivBad1 == null) {
        break missingId;
      }

      id = R.id.ivBad2;
      AppCompatImageView ivBad2 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivBad2, rootView);
      if (ivBad2 == null) {
        break missingId;
      }

      id = R.id.ivBad3;
      AppCompatImageView ivBad3 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivBad3, rootView);
      if (ivBad3 == null) {
        break missingId;
      }

      id = R.id.ivBadIcon;
      AppCompatImageView ivBadIcon = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivBadIcon, rootView);
      if (ivBadIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseTip;
      ImageView ivCloseTip = (ImageView) ChildViewFinder.findChildViewById(R.id.ivCloseTip, rootView);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.ivDialogClose_1;
      AppCompatImageView ivDialogClose1 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivDialogClose_1, rootView);
      if (ivDialogClose1 == null) {
        break missingId;
      }

      id = R.id.ivGoodIcon;
      AppCompatImageView ivGoodIcon = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivGoodIcon, rootView);
      if (ivGoodIcon == null) {
        break missingId;
      }

      id = R.id.ivGoodPhoto;
      AppCompatImageView ivGoodPhoto = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivGoodPhoto, rootView);
      if (ivGoodPhoto == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ChildViewFinder.findChildViewById(R.id.ivHelp, rootView);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ChildViewFinder.findChildViewById(R.id.ivIcon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivImage, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.ivTop, rootView);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVideoHelp;
      ImageView ivVideoHelp = (ImageView) ChildViewFinder.findChildViewById(R.id.ivVideoHelp, rootView);
      if (ivVideoHelp == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = (FrameLayout) ChildViewFinder.findChildViewById(R.id.layoutAd, rootView);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutCoordinator;
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) ChildViewFinder.findChildViewById(R.id.layoutCoordinator, rootView);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layoutFolder;
      ConstraintLayout layoutFolder = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.layoutFolder, rootView);
      if (layoutFolder == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as LinearLayout. If the layout_top element in activity_gallery were another view
      // class, this cast would throw.
      LinearLayout layoutTop = (LinearLayout) ChildViewFinder.findChildViewById(R.id.layout_top, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = (LinearLayout) ChildViewFinder.findChildViewById(R.id.llAlbum, rootView);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llAlbum1;
      LinearLayout llAlbum1 = (LinearLayout) ChildViewFinder.findChildViewById(R.id.llAlbum1, rootView);
      if (llAlbum1 == null) {
        break missingId;
      }

      id = R.id.multi_face_container;
      FrameLayout multiFaceContainer = (FrameLayout) ChildViewFinder.findChildViewById(R.id.multi_face_container, rootView);
      if (multiFaceContainer == null) {
        break missingId;
      }

      id = R.id.permission_layout_1;
      ConstraintLayout permissionLayout1 = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.permission_layout_1, rootView);
      if (permissionLayout1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ChildViewFinder.findChildViewById(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_dialog_view;
      ConstraintLayout tipDialogView = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.tip_dialog_view, rootView);
      if (tipDialogView == null) {
        break missingId;
      }

      id = R.id.tvAccessToAllPhotos;
      TextView tvAccessToAllPhotos = (TextView) ChildViewFinder.findChildViewById(R.id.tvAccessToAllPhotos, rootView);
      if (tvAccessToAllPhotos == null) {
        break missingId;
      }

      id = R.id.tvAccessToAllPhotos_1;
      TextView tvAccessToAllPhotos1 = (TextView) ChildViewFinder.findChildViewById(R.id.tvAccessToAllPhotos_1, rootView);
      if (tvAccessToAllPhotos1 == null) {
        break missingId;
      }

      id = R.id.tvBadLabel1;
      TextView tvBadLabel1 = (TextView) ChildViewFinder.findChildViewById(R.id.tvBadLabel1, rootView);
      if (tvBadLabel1 == null) {
        break missingId;
      }

      id = R.id.tvBadLabel2;
      TextView tvBadLabel2 = (TextView) ChildViewFinder.findChildViewById(R.id.tvBadLabel2, rootView);
      if (tvBadLabel2 == null) {
        break missingId;
      }

      id = R.id.tvBadLabel3;
      TextView tvBadLabel3 = (TextView) ChildViewFinder.findChildViewById(R.id.tvBadLabel3, rootView);
      if (tvBadLabel3 == null) {
        break missingId;
      }

      id = R.id.tvBadTitle;
      TextView tvBadTitle = (TextView) ChildViewFinder.findChildViewById(R.id.tvBadTitle, rootView);
      if (tvBadTitle == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = (TextView) ChildViewFinder.findChildViewById(R.id.tvContinue, rootView);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ChildViewFinder.findChildViewById(R.id.tvDes, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGoodTitle;
      TextView tvGoodTitle = (TextView) ChildViewFinder.findChildViewById(R.id.tvGoodTitle, rootView);
      if (tvGoodTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectMore;
      TextView tvSelectMore = (TextView) ChildViewFinder.findChildViewById(R.id.tvSelectMore, rootView);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.tvSelectMore_1;
      TextView tvSelectMore1 = (TextView) ChildViewFinder.findChildViewById(R.id.tvSelectMore_1, rootView);
      if (tvSelectMore1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAnother;
      TextView tvTryAnother = (TextView) ChildViewFinder.findChildViewById(R.id.tvTryAnother, rootView);
      if (tvTryAnother == null) {
        break missingId;
      }

      id = R.id.vTop;
      // No cast here, matching vTop's View type, so this lookup can fail only by returning null.
      View vTop = ChildViewFinder.findChildViewById(R.id.vTop, rootView);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.video_dialog;
      // A ViewStub draws nothing until inflated, so a successful lookup here only means the
      // placeholder exists, not that its content has been loaded.
      ViewStub videoDialog = (ViewStub) ChildViewFinder.findChildViewById(R.id.video_dialog, rootView);
      if (videoDialog == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast to
      // ConstraintLayout here, so binding a view with another root type throws ClassCastException,
      // but only after all child lookups have succeeded.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, accessBg, accessBg1, appbar,
          btnAlbum, btnAlbum1, btnBack, btnProTop, detImgTip, dialogView, fastScrollview, folderList,
          fullScreenFragment, ivArrow, ivArrow1, ivBad1, ivBad2, ivBad3, ivBadIcon, ivCloseTip,
          ivDialogClose1, ivGoodIcon, ivGoodPhoto, ivHelp, ivIcon, ivImage, ivTop, ivVideoHelp,
          layoutAd, layoutCoordinator, layoutFolder, layoutTop, llAlbum, llAlbum1, multiFaceContainer,
          permissionLayout1, recyclerView, tipDialogView, tvAccessToAllPhotos, tvAccessToAllPhotos1,
          tvBadLabel1, tvBadLabel2, tvBadLabel3, tvBadTitle, tvContinue, tvDes, tvGoodTitle,
          tvSelectMore, tvSelectMore1, tvTitle, tvTryAnother, vTop, videoDialog);
    }
    // id still holds the constant set just before the failing lookup. Example: if btnBack were
    // absent, accessBg through btnAlbum1 succeed, id is R.id.btnBack, and getResourceName yields a
    // name of the form package:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing views.
    // The message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
