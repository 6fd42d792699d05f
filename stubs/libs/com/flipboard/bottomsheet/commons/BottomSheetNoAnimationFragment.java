// Stand-in for bottomsheet-commons' BottomSheetNoAnimationFragment: the sheet fragment (this stand-in never animates).
package com.flipboard.bottomsheet.commons;

public class BottomSheetNoAnimationFragment extends BottomSheetFragment {
}
