/*
 * Binds the views of the activity_ai_video layout to typed fields. inflate builds the layout
 * without attaching it, adds the root to the parent only when asked, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one that is
 * absent. The top bar child is wrapped in its own LayoutTopBarBinding instead of being stored as a
 * plain view.
 */
package brarovel.ai.alledor.databinding;


import util.ChildViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ActivityMivoViaBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout fullContainer;

	@NonNull
	public final FrameLayout fullScreenFragment;

	@NonNull
	public final LayoutTopBarBinding layoutTopBar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final FrameLayout resultContainer;

	/**
	 * Private, so instances come only from bind, which has already found every view it passes in.
	 */
	private ActivityMivoViaBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout fullContainer,
			@NonNull FrameLayout fullScreenFragment,
			@NonNull LayoutTopBarBinding layoutTopBar,
			@NonNull RecyclerView recyclerView,
			@NonNull FrameLayout resultContainer) {
		this.rootView = rootView;
		this.fullContainer = fullContainer;
		this.fullScreenFragment = fullScreenFragment;
		this.layoutTopBar = layoutTopBar;
		this.recyclerView = recyclerView;
		this.resultContainer = resultContainer;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMivoViaBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static ActivityMivoViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false and adding the view afterwards means bind always
		// gets the layout's own root rather than the parent; when attachToParent is true the
		// parent must be non-null, or addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.activity_ai_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMivoViaBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its id before the null check, so breaking out of this labelled block
		// leaves id naming the first missing view, which the message below reports.
		missingId: {
			id = R.id.full_container;
			FrameLayout fullContainer = ChildViewFinder.findChildViewById(id, rootView);
			if (fullContainer == null) {
				break missingId;
			}

			id = R.id.full_screen_fragment;
			FrameLayout fullScreenFragment = ChildViewFinder.findChildViewById(id, rootView);
			if (fullScreenFragment == null) {
				break missingId;
			}

			id = R.id.layout_top_bar;
			View layoutTopBar = ChildViewFinder.findChildViewById(id, rootView);
			if (layoutTopBar == null) {
				break missingId;
			}
			// The top bar is an included layout, so its root view is bound through
			// LayoutTopBarBinding and the field holds that binding.
			LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

			id = R.id.recyclerView;
			RecyclerView recyclerView = ChildViewFinder.findChildViewById(id, rootView);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.result_container;
			FrameLayout resultContainer = ChildViewFinder.findChildViewById(id, rootView);
			if (resultContainer == null) {
				break missingId;
			}

			// The cast expects the layout root to be a ConstraintLayout; any other root type
			// throws a ClassCastException here.
			return new ActivityMivoViaBinding((ConstraintLayout) rootView, fullContainer,
					fullScreenFragment, binding_layoutTopBar, recyclerView, resultContainer);
		}
		// Reached only through a break; getResourceName turns the numeric id into its readable
		// resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
