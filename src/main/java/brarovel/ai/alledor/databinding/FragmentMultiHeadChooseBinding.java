/*
 * Binds the fragment_multi_head_choose layout to typed fields, following the same
 * inflate-then-bind path as the other bindings in this package. The layout_top entry is handled
 * differently. The found view is not stored directly but passed to LayoutTopBarBinding.bind, and
 * the resulting nested binding becomes the layoutTop field. bind checks five ids in order and
 * throws a NullPointerException naming the first one that returns null.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.ChooseHeadView;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_multi_head_choose}. */
public final class FragmentMultiHeadChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseHeadView chooseFaceView;

  /**
   * A nested binding rather than a view, so callers reach the top bar's own children through
   * layoutTop instead of through this class.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final LinearLayout llChooseFace;

  @NonNull
  public final RecyclerView recyclerHead;

  @NonNull
  public final TextView tvSubmit;

  private FragmentMultiHeadChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ChooseHeadView chooseFaceView, @NonNull LayoutTopBarBinding layoutTop, @NonNull LinearLayout llChooseFace, @NonNull RecyclerView recyclerHead, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.chooseFaceView = chooseFaceView;
    this.layoutTop = layoutTop;
    this.llChooseFace = llChooseFace;
    this.recyclerHead = recyclerHead;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiHeadChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiHeadChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. Attaching to the parent
    // happens afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_multi_head_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiHeadChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the failed lookup; success
    // returns from inside it.
    missingId: {
      id = R.id.choose_face_view;
      ChooseHeadView chooseFaceView = (ChooseHeadView) ChildViewFinder.findChildViewById(id, rootView);
      if (chooseFaceView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View with no cast, since only LayoutTopBarBinding.bind below
      // interprets it.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws is not caught and leaves this method as is, before the remaining ids are checked.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.ll_choose_face;
      LinearLayout llChooseFace = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llChooseFace == null) {
        break missingId;
      }

      id = R.id.recycler_head;
      RecyclerView recyclerHead = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerHead == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here.
      return new FragmentMultiHeadChooseBinding((ConstraintLayout) rootView, chooseFaceView, binding_layoutTop, llChooseFace, recyclerHead, tvSubmit);
    }
    // The id from the last attempted lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
