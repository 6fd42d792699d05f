// Stand-in for bottomsheet's InsetViewTransformer: the app only creates one and never applies it.
package com.flipboard.bottomsheet;

public class InsetViewTransformer {
}
