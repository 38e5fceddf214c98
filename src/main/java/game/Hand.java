package game;

// held by GameState.hand; no part of the game reads it yet
class Hand {
}
