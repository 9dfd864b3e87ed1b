/*
 * Adds nothing to ItemClickCallback; implementers supply only onItemClick with position, view and
 * data.
 */
package ads.core;

public interface SimpleItemClickCallback extends ItemClickCallback {
}
