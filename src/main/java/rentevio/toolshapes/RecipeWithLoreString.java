/*
 * Gives CraftItemListener each shape recipe's lore tag and display name.
 */
package rentevio.toolshapes;

public interface RecipeWithLoreString {
	
	String getLoreString();
	String getDisplayName();
}
