/*
 * Finds earlier occurrences of the bytes at the current read position and returns them as (length,
 * distance − 1) pairs in matches. Each step reads one position through advance and refreshes the
 * 2-, 3- and 4-byte hash heads in hashTable. It then walks a binary tree stored in tree, whose
 * nodes are positions in a cyclic window of windowSize slots. getMatches records matches while it
 * re-links the tree around the new position; skip and updateTree do the same re-linking without
 * recording. position, cyclicPos, tree and the hash tables are advanced together for each position
 * consumed.
 */
package unnamed;

import java.util.Objects;

final class BinTreeMatchFinder extends ArrayFiller {
    /**
     * Each window slot owns two ints, at 2·slot and 2·slot + 1, holding the absolute positions of
     * that node's child subtrees; a 0 ends a branch.
     */
    private final int[] tree;
    private final IntPairBuffer matches;
    private final int windowSize;
    /**
     * Absolute position of the current byte. It starts at windowSize, so a head or child of 0
     * gives a distance of at least windowSize and is rejected as outside the window.
     */
    private int position;

    private final HashChainMatchFinder2 hashTable;

    private final int depth;
    /**
     * Current insertion point into the cyclic buffer; advances by one with each read position.
     */
    private int cyclicPos = -1;

    BinTreeMatchFinder(int lookBackLength, int keepSizeBefore, int keepSizeAfter, int matchMaxLen, int dictSize, int depth, HashConfig hashConfig) {
        super(lookBackLength, keepSizeBefore, keepSizeAfter, matchMaxLen, dictSize, hashConfig);

        // One slot more than lookBackLength, so the largest accepted distance, windowSize − 1,
        // equals lookBackLength.
        this.windowSize = lookBackLength + 1;
        this.position = this.windowSize;
        this.hashTable = new HashChainMatchFinder2(lookBackLength, hashConfig);
        this.tree = new int[this.windowSize * 2];
        // The maximum number of matches is matchMaxLen - 1
        this.matches = new IntPairBuffer(matchMaxLen - 1);
        // A depth of zero or less falls back to matchMaxLen / 2 + 16; for example, 273 allows at
        // most 152 tree nodes per search.
        this.depth = depth > 0 ? depth : matchMaxLen / 2 + 16;
    }

    private int advance() {
        int lenRead = readBlock(this.cutValue, 4);
        //lenRead == 0，可能到达文件尾了，但是这里并没有将position++
        if (lenRead != 0) {
            this.position++;
            // Before the int position overflows, every stored position is reduced by d in both the
            // hash tables and the tree, and position drops back to windowSize. For example,
            // windowSize 1000 gives d = 2147482647.
            if (this.position == Integer.MAX_VALUE) {
                int d = Integer.MAX_VALUE - this.windowSize;
                this.hashTable.slideTables(d);
                normalize(this.tree, this.windowSize * 2, d);
                this.position -= d;
            }
            // cyclicPos starts at −1, so the first successful read lands on slot 0; it wraps to 0
            // on reaching windowSize.
            this.cyclicPos++;
            if (this.cyclicPos == this.windowSize) {
                this.cyclicPos = 0;
            }
        }
        return lenRead;
    }

    /**
     * Inserts the current position into the tree without recording matches, starting from the
     * candidate currentMatch and visiting at most depth nodes.
     */
    private void updateTree(int matchMaxLen, int currentMatch) {
        int depth = this.depth;
        int curPtr = this.cyclicPos;
        int ptr1 = (curPtr << 1) + 1;
        int ptr0 = curPtr << 1;
        int len0 = 0;
        int len1 = 0;
        while (depth-- != 0) {
            int delta = this.position - currentMatch;
            if (delta >= this.windowSize) {
                break;
            }
            // Maps the distance back to the candidate's window slot, wrapping when it lies before
            // slot 0. With windowSize 8, cyclicPos 2 and delta 5, curMatch is −3 and becomes 5, so
            // pair is 10.
            int curMatch = curPtr - delta;
            int pair = ((delta > curPtr ? curMatch + this.windowSize : curMatch) << 1);
            // Comparison starts at the shorter of the two prefix lengths already confirmed during
            // the descent, not at byte 0.
            int len = Math.min(len0, len1);
            if (this.buffer[this.bufferPos + len - delta] == this.buffer[this.bufferPos + len]) {
                do {
                    len++;
                    // A full-length match means the candidate equals the new string, so the new
                    // node takes over the candidate's two children and the candidate drops out of
                    // the tree.
                    if (len == matchMaxLen) {
                        this.tree[ptr0] = this.tree[pair];
                        this.tree[ptr1] = this.tree[pair + 1];
                        return;
                    }
                } while (this.buffer[this.bufferPos + len - delta] == this.buffer[this.bufferPos + len]);
            }
            // Bytes are compared unsigned (& 255) to decide which side of the candidate the new
            // string sorts to. The pending slot is pointed at the candidate, and the walk
            // continues into one of its children.
            if ((this.buffer[this.bufferPos + len - delta] & 255) < (this.buffer[this.bufferPos + len] & 255)) {
                this.tree[ptr0] = currentMatch;
                ptr0 = pair + 1;
                currentMatch = this.tree[ptr0];
                len1 = len;
            } else {
                this.tree[ptr1] = currentMatch;
                ptr1 = pair;
                currentMatch = this.tree[ptr1];
                len0 = len;
            }
        }
        // When depth runs out or a candidate falls outside the window, both pending child slots
        // are closed with 0.
        this.tree[ptr0] = 0;
        this.tree[ptr1] = 0;
    }

    @Override
    public IntPairBuffer getMatches() {
        int pair;
        // The result buffer is reused in place; resetting the cursor discards the previous call's
        // pairs.
        matches.cursor = 0;
        int matchMaxLen = this.matchMaxLen;
        int niceLenLimit = this.cutValue;
        int lenRead = advance();
        // Near the end of input the limits are clamped: with lenRead 10 and cutValue 32, both
        // matchMaxLen and niceLenLimit become 10. Reading zero bytes returns an empty result.
        if (lenRead < matchMaxLen) {
            if (lenRead == 0) {
                return matches;
            }
            matchMaxLen = lenRead;
            if (cutValue > lenRead) {
                niceLenLimit = matchMaxLen;
            }
        }
        hashTable.updateHashes(this.buffer, this.bufferPos);
        int matchMaxLen1 = 2;
        int currentMatch = this.position;
        // The heads are read before updateHeads stores the current position, so they name the
        // previous position with the same 2-, 3- and 4-byte hash.
        int delta2 = currentMatch - hashTable.getHash2Head();
        int delta3 = currentMatch - hashTable.getHash3Head();
        currentMatch = hashTable.getHash4Head();
        hashTable.updateHeads(this.position);
        // Only the first byte is compared here. Distances are stored minus one, so the byte just
        // before the current one (delta 1) is recorded as 0.
        if (delta2 < this.windowSize && this.buffer[this.bufferPos - delta2] == this.buffer[this.bufferPos]) {
            this.matches.keys[0] = 2;
            this.matches.values[0] = delta2 - 1;
            this.matches.cursor = 1;
        } else {
            matchMaxLen1 = 0;
        }
        // A 3-byte candidate is added only at a different distance, and its length is filled in
        // below. delta2 now points at it, so the extension works on this last entry.
        if (delta2 != delta3 && delta3 < this.windowSize && this.buffer[this.bufferPos - delta3] == this.buffer[this.bufferPos]) {
            matchMaxLen1 = 3;
            delta2 = delta3;
            IntPairBuffer found = this.matches;
            pair = found.cursor;
            found.cursor = pair + 1;
            found.values[pair] = delta3 - 1;
        }
        if (this.matches.cursor > 0) {
            // Extend the last short match as far as possible
            while (matchMaxLen1 < matchMaxLen && this.buffer[this.bufferPos + matchMaxLen1 - delta2] == this.buffer[this.bufferPos + matchMaxLen1]) {
                matchMaxLen1++;
            }
            this.matches.keys[this.matches.cursor - 1] = matchMaxLen1;
            // A match reaching niceLenLimit ends the search early, but the current position is
            // still inserted into the tree.
            if (matchMaxLen1 >= niceLenLimit) {
                updateTree(niceLenLimit, currentMatch);
                return this.matches;
            }
        }
        // Tree matches must beat at least length 3, so the recorded lengths keep strictly
        // increasing.
        if (matchMaxLen1 < 3) {
            matchMaxLen1 = 3;
        }
        // Walk the binary tree, recording every match longer than the best so far
        int depth = this.depth;
        int curPtr = this.cyclicPos;
        int ptr1 = (curPtr << 1) + 1;
        int ptr0 = curPtr << 1;
        int len0 = 0;
        int len1 = 0;
        while (depth-- != 0) {
            int pair3;
            delta3 = this.position - currentMatch;
            if (delta3 >= this.windowSize) {
                break;
            }
            int curMatch = curPtr - delta3;
            pair = ((delta3 > curPtr ? curMatch + this.windowSize : curMatch) << 1);
            int len2 = Math.min(len0, len1);
            if (this.buffer[this.bufferPos + len2 - delta3] == this.buffer[this.bufferPos + len2]) {
                do {
                    len2++;
                    if (len2 >= matchMaxLen) {
                        break;
                    }
                } while (this.buffer[this.bufferPos + len2 - delta3] == this.buffer[this.bufferPos + len2]);
                // Only strictly longer matches are appended, so keys ascend and the last pair is
                // the longest.
                if (len2 > matchMaxLen1) {
                    IntPairBuffer found = this.matches;
                    pair3 = found.cursor;
                    found.keys[pair3] = len2;
                    found.values[pair3] = delta3 - 1;
                    found.cursor = pair3 + 1;
                    if (len2 >= niceLenLimit) {
                        this.tree[ptr0] = this.tree[pair];
                        this.tree[ptr1] = this.tree[pair + 1];
                        return found;
                    }
                    matchMaxLen1 = len2;
                }
            }
            int len3 = len2;
            if ((this.buffer[this.bufferPos + len3 - delta3] & 255) < (this.buffer[this.bufferPos + len3] & 255)) {
                this.tree[ptr0] = currentMatch;
                ptr0 = pair + 1;
                currentMatch = this.tree[ptr0];
                len0 = len3;
            } else {
                this.tree[ptr1] = currentMatch;
                ptr1 = pair;
                currentMatch = this.tree[ptr1];
                len1 = len3;
            }
        }
        int[] tree = this.tree;
        tree[ptr1] = 0;
        tree[ptr0] = 0;
        return this.matches;
    }

    @Override
    public void init(HashConfig hashConfig) {
        // Only checks both references for null; no state is set here.
        Objects.requireNonNull(hashConfig);
        Objects.requireNonNull(hashTable);
    }

    @Override
    public void skip(int count) {
        while (true) {
            int count2 = count - 1;
            // Each iteration consumes one count, and a count of 0 or less returns at once. A
            // position where nothing was read still uses up a count but inserts nothing.
            if (count > 0) {
                int niceLenLimit = this.cutValue;
                int lenRead = advance();
                if (lenRead < niceLenLimit) {
                    if (lenRead == 0) {
                        count = count2;
                        continue;
                    }
                    niceLenLimit = lenRead;
                }
                hashTable.updateHashes(this.buffer, this.bufferPos);
                int currentMatch = hashTable.getHash4Head();
                hashTable.updateHeads(this.position);
                updateTree(niceLenLimit, currentMatch);
                count = count2;
            } else {
                return;
            }
        }
    }
}
