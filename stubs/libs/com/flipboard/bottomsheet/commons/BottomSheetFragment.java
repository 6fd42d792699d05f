// Stand-in for bottomsheet-commons' BottomSheetFragment: a fragment whose view is shown as the sheet of the BottomSheetLayout with the given id, removed when the sheet is dismissed.
package com.flipboard.bottomsheet.commons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

public class BottomSheetFragment extends Fragment {
    private int bottomSheetLayoutId;
    private boolean shown;

    public void show(FragmentManager manager, int bottomSheetLayoutId) {
        this.bottomSheetLayoutId = bottomSheetLayoutId;
        manager.beginTransaction().add(this, String.valueOf(bottomSheetLayoutId)).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shown) return;
        shown = true;
        BottomSheetLayout layout = (BottomSheetLayout) getActivity().findViewById(bottomSheetLayoutId);
        layout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                if (isAdded()) getFragmentManager().beginTransaction().remove(BottomSheetFragment.this).commitAllowingStateLoss();
            }
        });
        layout.showWithSheetView(getView());
    }
}
