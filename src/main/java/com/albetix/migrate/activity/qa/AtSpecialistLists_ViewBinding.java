/*
 * Finds the RecyclerView in the activity's decor view, or in a given view, and assigns it to
 * mRvSpecialists, failing if it is absent; unbind clears it.
 */
package com.albetix.migrate.activity.qa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtSpecialistLists_ViewBinding implements Unbinder {
	private AtSpecialistLists target;

	public AtSpecialistLists_ViewBinding(AtSpecialistLists target) {
		this(target, target.getWindow().getDecorView());
	}

	public AtSpecialistLists_ViewBinding(AtSpecialistLists target, View source) {
		this.target = target;

		target.mRvSpecialists = Utils.findRequiredViewAsType(source, R.id.rv_specialists, "field 'mRvSpecialists'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		AtSpecialistLists target = this.target;
		// unbind may run only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvSpecialists = null;
	}
}
