/*
 * Spaces exactly as GridSpacingItemDecoration does, since it overrides nothing.
 */
package com.valdevik.app.core.widget

class GridSpacingItemDecoration3(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    GridSpacingItemDecoration(spanCount, spacing, includeEdge)
