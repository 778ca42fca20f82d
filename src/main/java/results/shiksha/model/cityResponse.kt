package results.shiksha.model

/**
 * The cities whose name starts with the typed text.
 */
class cityResponse : ArrayList<cityResponseItem>()
