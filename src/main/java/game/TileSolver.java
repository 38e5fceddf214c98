/*
 * Rearranges tile values on a 3400-cell board, where a value of 0 or more marks a filled cell,
 * until matching pairs can clear it. collectPairs lists equal-valued exposed pairs, and selectPair
 * picks one into selectedFirst and selectedSecond, with -1 meaning none. removeAllPairs
 * trial-clears the board and puts the tiles back, and searchBest retries shuffling up to 50 times.
 */
package game;

public class TileSolver extends GameContext {
    /**
     * Parallel arrays: entry k of each holds the two cell indices of the k-th pair found, valid
     * only below pairCount.
     */
    int[] pairFirst = new int[144];
    int[] pairSecond = new int[144];
    int pairCount;
    int selectedFirst;
    int selectedSecond;

    public void collectPairs(Board board) {
        int[] exposed = new int[144];
        int count = 0;

        // Gathers at most 144 exposed filled cells, in index order.
        for (int i = 0; i < 3400; i++) {
            if (board.cells[i] >= 0 && board.isExposedAt(i)) {
                exposed[count] = i;
                count++;
                if (count == 144) {
                    break;
                }
            }
        }

        this.pairCount = 0;
        if (count < 2) {
            return;
        }

        // Each unordered pair is listed once with the lower index first, so three exposed tiles of
        // one value give (a,b), (a,c) and (b,c).
        for (int i = 0; i < count - 1; i++) {
            for (int j = i + 1; j < count; j++) {
                if (board.cells[exposed[i]] == board.cells[exposed[j]]) {
                    if (this.pairCount < 144) {
                        this.pairFirst[this.pairCount] = exposed[i];
                        this.pairSecond[this.pairCount] = exposed[j];
                        this.pairCount++;
                        if (this.pairCount == 144) {
                            return;
                        }
                    }
                }
            }
        }
    }

    public boolean hasCompleteSet(Board board) {
        // The 34 by 20 grid with layers 0 to 4 spans 3400 positions, the size of the cell arrays.
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 34; x++) {
                if (board.getCell(x, y, 0) < 0) {
                    continue;
                }

                // For layers 0 to 3, a set is reported when a tile matches one on the next layer
                // directly above or one step sideways, or any tile higher in the same column.
                for (int z = 0; z < 4; z++) {
                    if (this.matchesNeighbour(board, x, y, z)) {
                        return true;
                    }

                    for (int other = z + 1; other < 5; other++) {
                        if (board.sameTile(x, y, z, x, y, other)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public void selectPair(Board board) {
        this.collectPairs(board);
        this.selectedFirst = -1;
        if (this.pairCount == 0) {
            return;
        }

        int index = this.randomInt(0, this.pairCount - 1);
        this.selectedFirst = this.pairFirst[index];
        this.selectedSecond = this.pairSecond[index];
    }

    public void searchBest(Board board) {
        for (int i = 0; i < 50; i++) {
            this.shuffleTiles(board);
            this.selectPair(board);
            if (this.selectedFirst < 0) {
                continue;
            }
            // Stops once the shuffled layout can be fully cleared and has no such set.
            if (this.removeAllPairs(board) && !this.hasCompleteSet(board)) {
                break;
            }
        }

        // Cleared so no pair picked during the search remains as a current selection.
        this.selectedFirst = -1;
    }

    public boolean matchesNeighbour(Board board, int x, int y, int z) {
        if (board.sameTile(x, y, z, x, y, z + 1)) {
            return true;
        }
        if (board.sameTile(x, y, z, x - 1, y, z + 1)) {
            return true;
        }
        if (board.sameTile(x, y, z, x + 1, y, z + 1)) {
            return true;
        }
        if (board.sameTile(x, y, z, x, y - 1, z + 1)) {
            return true;
        }
        if (board.sameTile(x, y, z, x, y + 1, z + 1)) {
            return true;
        }
        return false;
    }

    // Trial-clears the board by removing random matching pairs, then restores the removed tiles;
    // returns whether the board could be emptied
    public boolean removeAllPairs(Board board) {
        int[] backup = new int[3400];
        for (int i = 0; i < 3400; i++) {
            backup[i] = -1;
        }

        // Up to 30 rounds with no available pair are allowed, each reshuffling the remaining
        // tiles, and those reshuffles persist after restoring.
        int retries = 30;
        while (!board.isEmpty()) {
            this.selectPair(board);
            if (this.selectedFirst < 0) {
                retries--;
                if (retries == 0) {
                    for (int i = 0; i < 3400; i++) {
                        int value = backup[i];
                        if (value >= 0) {
                            board.cells[i] = value;
                        }
                    }
                    return false;
                }
                this.shuffleTiles(board);
                continue;
            }

            backup[this.selectedFirst] = board.cells[this.selectedFirst];
            board.clearAt(this.selectedFirst);
            backup[this.selectedSecond] = board.cells[this.selectedSecond];
            board.clearAt(this.selectedSecond);
        }

        for (int i = 0; i < 3400; i++) {
            // The board is empty here, so copying every entry rebuilds the removed tiles, with -1
            // for cells never filled.
            board.cells[i] = backup[i];
        }
        return true;
    }

    public void shuffleTiles(Board board) {
        int[] positions = new int[144];
        int count = 0;

        for (int i = 0; i < 3400; i++) {
            if (board.cells[i] >= 0) {
                positions[count] = i;
                count++;
                if (count == 144) {
                    break;
                }
            }
        }

        if (count < 2) {
            return;
        }

        // Only values swap between filled cells, so the set of filled positions stays the same.
        for (int i = 0; i < count; i++) {
            int swap = this.randomInt(0, count - 1);
            int temp = board.cells[positions[i]];
            board.cells[positions[i]] = board.cells[positions[swap]];
            board.cells[positions[swap]] = temp;
        }
    }
}
