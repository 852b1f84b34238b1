/*
 * Inflates the lesson list layout and, once the activity exists, finds its RecyclerView; no
 * adapter or data is attached, and the remaining lifecycle overrides only defer to the superclass.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;

public class LessonListFragment extends Fragment {
    private View inflaterView;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so root layout params from the XML are ignored.
        inflaterView = inflater.inflate(R.layout.fragment_lessonlist, null);
        return inflaterView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = inflaterView.findViewById(R.id.recycler);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
