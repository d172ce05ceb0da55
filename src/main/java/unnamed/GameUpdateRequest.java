/*
 * Carries the vote for a game update; likeGame sets voteType to 1.
 */
package unnamed;

public class GameUpdateRequest {

	public int voteType;

}
