/*
 * Scores a byte grid by adding run penalties over every row and every column, counting runs of
 * equal values that are five or more cells long.
 */
package unnamed;

final class QrPenaltyCalculator {

    static int computePenalty(ByteGrid byteGrid) {
        return computeRunPenalty(byteGrid, true) + computeRunPenalty(byteGrid, false);
    }

    // Adds 3 plus the excess over 5 for every run of five or more equal cells in a row (or column).
    private static int computeRunPenalty(ByteGrid byteGrid, boolean horizontal) {
        int penalty = 0;
        // For columns the two dimensions swap and cells is read as cells[col][row], so cells is
        // indexed [y][x] in both passes.
        int height = horizontal ? byteGrid.getHeight() : byteGrid.getWidth();
        int width = horizontal ? byteGrid.getWidth() : byteGrid.getHeight();
        byte[][] cells = byteGrid.getCells();
        for (int row = 0; row < height; row++) {
            // A starting previous value of -1 does no harm: when the first cell is -1, runLength
            // still ends up as 1.
            byte previous = -1;
            int runLength = 0;
            for (int col = 0; col < width; col++) {
                byte cell = horizontal ? cells[row][col] : cells[col][row];
                if (cell == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += (runLength - 5) + 3;
                    }
                    runLength = 1;
                    previous = cell;
                }
            }
            // A run that reaches the end of the line is scored here; for example, seven equal
            // cells at the end add (7-5)+3 = 5.
            if (runLength >= 5) {
                penalty += (runLength - 5) + 3;
            }
        }
        return penalty;
    }
}
