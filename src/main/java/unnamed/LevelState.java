/*
 * Small integer state machine that the shown methods keep within 0 to 11. The advance methods
 * choose their target by whether the current state is below 7.
 */
package unnamed;

final class LevelState
{
    private int state;
    
    LevelState() {
        this.state = 0;
    }
    
    int getState() {
        return this.state;
    }
    
    void advanceToEight() {
        this.state = ((this.state < 7) ? 8 : 11);
    }
    
    void advanceToTen() {
        this.state = ((this.state >= 7) ? 10 : 7);
    }
    
    void advanceToNine() {
        this.state = ((this.state < 7) ? 9 : 11);
    }
    
    /**
     * Steps back: states 0–3 drop to 0, 4–9 lose 3, and 10–11 lose 6. So 11 becomes 5 and 8
     * becomes 5.
     */
    void decay() {
        if (this.state <= 3) {
            this.state = 0;
        }
        else {
            if (this.state <= 9) {
                this.state -= 3;
                return;
            }
            this.state -= 6;
        }
    }
    
    void reset() {
        this.state = 0;
    }
    
    void copyFrom(final LevelState levelState) {
        this.state = levelState.state;
    }
    
    boolean isBelowSeven() {
        return this.state < 7;
    }
}
