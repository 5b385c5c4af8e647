/*
 * Inflates the add screen's layout through view binding and returns its root, holding the binding
 * without wiring any data or listeners.
 */
package com.cytevia.desktopdatecountdown.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevia.desktopdatecountdown.databinding.FragmentAddBinding;

public class AddFragment extends BaseFragment {

    private FragmentAddBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentAddBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }
}
