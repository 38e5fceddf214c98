package game;

// base class for the menu widgets
class SpriteLayer extends SpriteRenderer {
}
