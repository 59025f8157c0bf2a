package util;

/** Finds a view by id below the direct children of a root (what view binding's findChildViewById does). */
public final class ViewFinder {
}
