/*
 * Splits the upcoming input into encoding steps by pricing candidate paths over nodes indexed by
 * byte offset and keeping the cheapest one. Each node holds the lowest price found to reach it,
 * the node it came from, a back code (-1 for a literal, 0 to 3 for a repeat-distance index,
 * distance plus 4 for a new match) and the state and repeat distances that follow it. getPosState
 * relinks the chosen path forwards, then hands it out one step per call through currentPos and
 * endPos before it searches again.
 */
package unnamed;

final class LzmaOptimalEncoder extends LzmaEncoder {

    /**
     * Index 0 is the current position; bufferEnd starts at no more than 4095 and drops by one per
     * expanded node, which keeps end indexes within the 4096 nodes.
     */
    private final OptimumNode[] nodes;
    /**
     * Match lengths of the four repeat distances at the current position, with any length under 2
     * stored as 0.
     */
    private final int[] repLengths;

    private int currentPos;
    /**
     * Steps remain to replay while currentPos is below endPos; during a search, endPos is the
     * furthest node that has been priced.
     */
    private int endPos;

    /**
     * Keys are lengths and values are distances for the first cursor entries, read in ascending
     * length so that the last entry is the longest.
     */
    private IntPairBuffer matches;

    private final LevelState tempEncoder = new LevelState();

    LzmaOptimalEncoder(ByteSink outStream, int posStateBits, int distReserveBits, int literalPosStateBits, int dictionarySize, int dictionarySizeProgressive, int fastBytes, int lc, int lp, HashConfig hashConfig) {
        super(outStream, InputWindow.makeInWindow(dictionarySize, Math.max(dictionarySizeProgressive, 4096), 4096, fastBytes, 273, lc, lp, hashConfig), posStateBits, distReserveBits, literalPosStateBits, dictionarySize, fastBytes);

        nodes = new OptimumNode[4096];
        repLengths = new int[4];
        currentPos = 0;
        endPos = 0;

        for (int i = 0; i < nodes.length; ++i) {
            nodes[i] = new OptimumNode();
        }
    }

    @Override
    public void reset() {
        currentPos = 0;
        endPos = 0;
        super.reset();
    }

    /**
     * Returns the length of the next step, 1 for a literal or short rep, and leaves that step's
     * back code in state; stored steps are replayed before any new search runs.
     */
    @Override
    int getPosState() {
        if (currentPos < endPos) {
            // After relinking, prevIndex points forwards, so the difference is the step length and
            // the target node holds its back code. For the path 0, 3, 4 a search returns 3, the
            // next call returns 1 and sets state from node 4, and the call after that searches
            // again.
            final int result = nodes[currentPos].prevIndex - currentPos;
            currentPos = nodes[currentPos].prevIndex;
            state = nodes[currentPos].backPrev;
            return result;
        }

        currentPos = 0;
        endPos = 0;
        state = -1;

        // A list is fetched here only when position is -1; otherwise matches keeps the buffer it
        // was last given.
        if (position == -1) {
            matches = getOutputBuffer();
        }

        int bufferEnd = inWindow.available();
        // Lengths are measured up to 273 bytes; with fewer than 2 bytes left only a literal fits,
        // so 1 is returned with state -1.
        int currentLength = Math.min(bufferEnd, 273);
        if (currentLength < 2) {
            return 1;
        }

        int repBestIndex = 0;
        // Only a strictly longer length replaces the best, so ties keep the lower index: lengths
        // 0, 5, 5, 3 choose index 1.
        for (int i = 0; i < 4; ++i) {
            repLengths[i] = inWindow.matchLength(reps[i], currentLength);
            if (repLengths[i] < 2) {
                repLengths[i] = 0;
            } else if (repLengths[i] > repLengths[repBestIndex]) {
                repBestIndex = i;
            }
        }

        // A repeat match at least dictSize long is taken at once, and the pricing below is
        // skipped.
        if (repLengths[repBestIndex] >= dictSize) {
            state = repBestIndex;

            advance(repLengths[repBestIndex] - 1);
            return repLengths[repBestIndex];
        }

        int normalMatchMaxLen = 0;
        if (matches.cursor > 0) {
            normalMatchMaxLen = matches.keys[matches.cursor - 1];
            int normalDistance = matches.values[matches.cursor - 1];
            if (normalMatchMaxLen >= dictSize) {
                state = normalDistance + 4;

                advance(normalMatchMaxLen - 1);
                return normalMatchMaxLen;
            }
        }

        int b_ref = inWindow.getByte(0);
        int b_ref2 = inWindow.getByte(reps[0] + 1);
        // With no match of 2 or more, and the current byte differing from the byte at rep0, only a
        // literal fits, so no search is needed.
        if (normalMatchMaxLen < 2 && b_ref != b_ref2 && repLengths[repBestIndex] < 2) {
            return 1;
        }

        int pos = inWindow.getPos();
        int posState = posMask & pos;
        int previousByte = inWindow.getByte(1);

        int curPrice = literalEncoder.getPrice(b_ref, b_ref2, previousByte, pos, levelState);
        // Node 1 starts as a literal from node 0, and a short rep replaces it only when it is
        // strictly cheaper.
        nodes[1].set(curPrice, 0, -1);

        int price = getIsMatchPrice(levelState, posState);
        int repMatchPrice = getIsRepPrice(price, levelState);

        if (b_ref2 == b_ref) {
            int shortRepPrice = getShortRepPrice(repMatchPrice, levelState, posState);
            if (shortRepPrice < nodes[1].price) {
                nodes[1].set(shortRepPrice, 0, 0);
            }
        }

        // endPos becomes the longest length found; below 2, node 1's literal or short rep is the
        // only choice.
        endPos = Math.max(normalMatchMaxLen, repLengths[repBestIndex]);
        if (endPos < 2) {
            state = nodes[1].backPrev;
            return 1;
        }

        initTables();

        nodes[0].state.copyFrom(levelState);
        System.arraycopy(reps, 0, nodes[0].reps, 0, 4);

        // Nodes 2 to endPos are marked unreached with a large price, and a candidate is stored
        // only when it costs less than the price the node already holds.
        for (int i = endPos; i >= 2; --i) {
            nodes[i].price = 1073741824;
        }

        for (int repIndex = 0; repIndex < 4; ++repIndex) {
            int repLength = repLengths[repIndex];
            if (repLength < 2) {
                continue;
            }

            // Each repeat is offered at every length from its full length down to 2, so a shorter
            // copy can end at a node that leads to a cheaper path.
            int longCopyPrice = getRepLongPrice(repMatchPrice, repIndex, levelState, posState);
            do {
                int repLastPrice = repLengthEncoder.getPrice(repLength, posState) + longCopyPrice;
                if (repLastPrice < nodes[repLength].price) {
                    nodes[repLength].set(repLastPrice, 0, repIndex);
                }
            } while ((--repLength) >= 2);
        }

        // New matches start one past rep0's length, because rep0 already offers the shorter
        // lengths; a rep0 length of 4 starts them at 5.
        int len = Math.max(repLengths[0] + 1, 2);
        if (len <= normalMatchMaxLen) {
            int normalMatchPrice = ByteSink.bitPrice(isRepProbs[levelState.index()], 0) + price;

            // offs moves to the first entry long enough for len, and each length is priced with
            // the distance of the shortest entry that covers it: keys 3 and 7 give lengths 2 to 3
            // the first distance and lengths 4 to 7 the second.
            int offs = 0;
            while (len > matches.keys[offs]) {
                ++offs;
            }

            for (; ; ++len) {
                int curAndLenDistance = matches.values[offs];
                int curAndLenPrice = getMatchPrice(normalMatchPrice, curAndLenDistance, len, posState);
                if (curAndLenPrice < nodes[len].price) {
                    nodes[len].set(curAndLenPrice, 0, curAndLenDistance + 4);
                }

                if (len == matches.keys[offs]) {
                    if ((++offs) == matches.cursor) {
                        break;
                    }
                }
            }
        }

        int maximumSearchLength;
        int newLen;

        bufferEnd = Math.min(inWindow.available(), 4096 - 1);
        // Nodes are expanded in index order, and every offer goes to a higher index, so a node's
        // price is final by the time its turn comes.
        while ((++currentPos) < endPos) {
            matches = getOutputBuffer();
            newLen = matches.cursor;
            // A match of at least dictSize ends the search at this node; the path is built up to
            // here, and the list just fetched stays in matches for the next call.
            if ((newLen > 0) && (matches.keys[newLen - 1] >= dictSize)) {
                break;
            }

            bufferEnd--;
            ++pos;
            int curPosState = posMask & pos;

            // Derive the state and the repeat distances of this node from the node it was reached from
            int previousIndex = nodes[currentPos].prevIndex;
            // With prevIsLiteral, the stored step starts at prevIndex and is preceded by an
            // unstored literal from prevIndex - 1; with hasPrev2, a step with back code backPrev2
            // led from prevIndex2 to that literal, so its state update is replayed before the
            // literal's.
            if (nodes[currentPos].prevIsLiteral) {
                previousIndex--;
                if (nodes[currentPos].hasPrev2) {
                    nodes[currentPos].state.copyFrom(nodes[nodes[currentPos].prevIndex2].state);

                    if (nodes[currentPos].backPrev2 < 4) {
                        nodes[currentPos].state.updateLongRep();
                    } else {
                        nodes[currentPos].state.updateMatch();
                    }
                } else {
                    nodes[currentPos].state.copyFrom(nodes[previousIndex].state);
                }

                nodes[currentPos].state.decay();
            } else {
                nodes[currentPos].state.copyFrom(nodes[previousIndex].state);
            }

            // A one-byte step is either a short rep (back 0) or a literal, and neither one changes
            // the repeat distances.
            if (previousIndex == (currentPos - 1)) {
                if (nodes[currentPos].backPrev == 0) {
                    nodes[currentPos].state.updateShortRep();
                } else {
                    nodes[currentPos].state.decay();
                }
                System.arraycopy(nodes[currentPos - 1].reps, 0, nodes[currentPos].reps, 0, 4);
            } else {
                int previousLength;
                // For a three-part path the distances follow from the step taken at prevIndex2,
                // and the final rep0 step is applied to the state as a repeat.
                if ((nodes[currentPos].prevIsLiteral) && (nodes[currentPos].hasPrev2)) {
                    previousIndex = nodes[currentPos].prevIndex2;
                    previousLength = nodes[currentPos].backPrev2;
                    nodes[currentPos].state.updateLongRep();
                } else {
                    previousLength = nodes[currentPos].backPrev;
                    if (previousLength >= 4) {
                        nodes[currentPos].state.updateMatch();
                    } else {
                        nodes[currentPos].state.updateLongRep();
                    }
                }

                // Repeat index r moves its distance to the front and shifts the ones before it
                // back one place: 10, 20, 30, 40 with r = 2 become 30, 10, 20, 40.
                if (previousLength < 4) {
                    nodes[currentPos].reps[0] = nodes[previousIndex].reps[previousLength];

                    int i;
                    for (i = 1; i <= previousLength; ++i) {
                        nodes[currentPos].reps[i] = nodes[previousIndex].reps[i - 1];
                    }
                    for (; i < 4; ++i) {
                        nodes[currentPos].reps[i] = nodes[previousIndex].reps[i];
                    }
                } else {
                    // A new match puts its distance, the back code minus 4, in front and drops the
                    // oldest: back code 104 on 10, 20, 30, 40 gives 100, 10, 20, 30.
                    nodes[currentPos].reps[0] = previousLength - 4;
                    System.arraycopy(nodes[previousIndex].reps, 0, nodes[currentPos].reps, 1, 3);
                }
            }

            int curPrice2 = nodes[currentPos].price;
            // curAnd1Price is the node price plus the cost of signalling a match here; the repeat
            // and new-match prices below build on it.
            int curAnd1Price = getIsMatchPrice(nodes[currentPos].state, curPosState) + curPrice2;

            int repMatchPrice2 = getIsRepPrice(curAnd1Price, nodes[currentPos].state);

            int b2 = inWindow.getByte(0);
            int b3 = inWindow.getByte(nodes[currentPos].reps[0] + 1);

            int matchByte = inWindow.getByte(1);

            int curAnd1PriceToCompare = nodes[currentPos].price
                    + literalEncoder.getPrice(b2, b3, matchByte, pos, nodes[currentPos].state);

            boolean nextIsChar = false;
            if (curAnd1PriceToCompare < nodes[currentPos + 1].price) {
                nodes[currentPos + 1].set(curAnd1PriceToCompare, currentPos, -1);
                nextIsChar = true;
            }

            // A short rep is skipped when the next node was already reached with back code 0 from
            // another node; on an equal price the short rep wins through <=.
            if (b3 == b2 && (nodes[currentPos + 1].prevIndex == currentPos || nodes[currentPos + 1].backPrev != 0)) {
                int shortRepPrice = getShortRepPrice(repMatchPrice2, nodes[currentPos].state, curPosState);
                if (shortRepPrice <= nodes[currentPos + 1].price) {
                    nodes[currentPos + 1].set(shortRepPrice, currentPos, 0);
                    nextIsChar = true;
                }
            }

            // Literal followed by rep0
            if (!nextIsChar && b3 != b2 && bufferEnd > 2) {
                // The run is measured from one byte ahead, past the literal, and is limited to the
                // bytes left after it.
                int lenTest2 = inWindow.matchLengthAt(1, nodes[currentPos].reps[0], Math.min(dictSize, bufferEnd - 1));

                if (lenTest2 >= 2) {
                    tempEncoder.copyFrom(nodes[currentPos].state);
                    tempEncoder.decay();

                    int nextPosState = pos + 1 & posMask;

                    int curAndLenCharPrice = curAnd1PriceToCompare
                            + (getRepPrice(0, lenTest2, tempEncoder, nextPosState));

                    // Nodes up to the target are marked unreached before the target is compared:
                    // currentPos 3 with a rep0 run of 4 reaches node 8.
                    int lenEnd = currentPos + 1 + lenTest2;
                    while (endPos < lenEnd) {
                        nodes[++endPos].price = 1073741824;
                    }

                    // The target is reached from currentPos + 1 after a literal, with back code 0
                    // choosing rep0 and no earlier step recorded.
                    if (curAndLenCharPrice < nodes[lenEnd].price) {
                        OptimumNode node = nodes[lenEnd];
                        node.price = curAndLenCharPrice;
                        node.prevIndex = currentPos + 1;
                        node.backPrev = 0;
                        node.prevIsLiteral = true;
                        node.hasPrev2 = false;
                    }
                }
            }

            if (bufferEnd >= 2) {
                maximumSearchLength = Math.min(bufferEnd, dictSize);

                // startLen is the length at which new matches start being priced; rep0 raises it,
                // so a rep0 length of 6 makes it 7.
                int startLen = 2;

                int distance;
                for (distance = 0; distance < 4; ++distance) {
                    int lenTest = inWindow.matchLength(nodes[currentPos].reps[distance], maximumSearchLength);
                    if (lenTest < 2) {
                        continue;
                    }
                    int lenTestTemp = lenTest;

                    while (endPos < currentPos + lenTest) {
                        nodes[++endPos].price = 1073741824;
                    }

                    int curAndLenPrice = getRepLongPrice(repMatchPrice2, distance, nodes[currentPos].state, curPosState);

                    do {
                        int curAndLenPrice2 = repLengthEncoder.getPrice(lenTest, curPosState) + curAndLenPrice;
                        if (curAndLenPrice2 < nodes[currentPos + lenTest].price) {
                            nodes[currentPos + lenTest].set(curAndLenPrice2, currentPos, distance);
                        }
                    } while ((--lenTest) >= 2);
                    lenTest = lenTestTemp;

                    if (distance == 0) {
                        startLen = lenTest + 1;
                    }

                    // Repeated match followed by a literal and rep0
                    int lenTest2 = inWindow.matchLengthAt(lenTest + 1, nodes[currentPos].reps[distance], Math.min(dictSize, bufferEnd - lenTest - 1));

                    if (lenTest2 >= 2) {
                        // state2 adds up the repeat at its full length, the literal after it and
                        // then rep0, with the scratch state updated after each part.
                        int state2 = curAndLenPrice + repLengthEncoder.getPrice(lenTest, curPosState);
                        tempEncoder.copyFrom(nodes[currentPos].state);
                        tempEncoder.updateLongRep();
                        state2 += literalEncoder.getPrice(inWindow.getByteAt(lenTest, 0), inWindow.getByte(0), inWindow.getByteAt(lenTest, 1),
                                pos + lenTest, tempEncoder);
                        tempEncoder.decay();
                        int state3 = pos + lenTest + 1 & posMask;
                        state2 += getRepPrice(0, lenTest2, tempEncoder, state3);

                        int lenEnd = IntMath.sum(currentPos, lenTest, 1, lenTest2);
                        while (endPos < lenEnd) {
                            nodes[++endPos].price = 1073741824;
                        }

                        if (state2 < nodes[lenEnd].price) {
                            nodes[lenEnd].setWithPrev2(state2, currentPos, distance, lenTest, 0);
                        }
                    }
                }

                newLen = matches.cursor;
                if (newLen > 0) {
                    // Shorten matches that would run past the available bytes
                    if (matches.keys[newLen - 1] > bufferEnd) {
                        // Entries shorter than bufferEnd stay, and the first longer one is cut to
                        // bufferEnd while keeping its distance: keys 3, 8, 20 with bufferEnd 10
                        // become 3, 8, 10.
                        matches.cursor = 0;
                        while (matches.keys[matches.cursor] < bufferEnd) {
                            matches.cursor++;
                        }
                        matches.keys[matches.cursor++] = bufferEnd;
                    }

                    if (matches.keys[matches.cursor - 1] < startLen) {
                        continue;
                    }

                    while (endPos < currentPos + matches.keys[matches.cursor - 1]) {
                        nodes[++endPos].price = 1073741824;
                    }

                    int normalMatchPrice = ByteSink.bitPrice(isRepProbs[nodes[currentPos].state.index()], 0) + curAnd1Price;

                    int offs = 0;
                    while (startLen > matches.keys[offs]) {
                        offs++;
                    }

                    // Here distance counts lengths, from startLen up to the longest entry, and
                    // each length is priced with the distance of the entry that covers it.
                    for (distance = startLen; ; distance++) {
                        int curBack = matches.values[offs];
                        int curAnd1Price3 = getMatchPrice(normalMatchPrice, curBack, distance, curPosState);

                        int lenEnd = currentPos + distance;
                        if (curAnd1Price3 < nodes[lenEnd].price) {
                            nodes[lenEnd].set(curAnd1Price3, currentPos, curBack
                                    + 4);
                        }

                        if (distance == matches.keys[offs]) {
                            // Match followed by a literal and rep0
                            int lenTest2 = inWindow.matchLengthAt(distance + 1, curBack,
                                    Math.min(dictSize, bufferEnd - distance - 1));

                            if (lenTest2 >= 2) {
                                tempEncoder.copyFrom(nodes[currentPos].state);
                                tempEncoder.updateMatch();
                                int state2 = curAnd1Price3 + literalEncoder.getPrice(inWindow.getByteAt(distance, 0), inWindow.getByte(0),
                                        inWindow.getByteAt(distance, 1), pos + distance, tempEncoder);
                                tempEncoder.decay();
                                state2 = getRepPrice(
                                        0, lenTest2,
                                        tempEncoder,
                                        pos + distance + 1 & posMask) + state2;

                                int lenEnd2 = IntMath.sum(currentPos, distance, 1, lenTest2);
                                while (endPos < lenEnd2) {
                                    nodes[++endPos].price = 1073741824;
                                }
                                if (state2 < nodes[lenEnd2].price) {
                                    nodes[lenEnd2].setWithPrev2(state2, currentPos, curBack + 4,
                                            distance, 0);
                                }
                            }
                            offs++;

                            if (offs == matches.cursor) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Walk the chosen path backwards and link the nodes forwards
        int numInstructions = endPos = currentPos;
        int distance = nodes[numInstructions].prevIndex;

        do {
            // For a literal-ended step, the node at prevIndex is relabelled as reached by a
            // literal (back -1); with hasPrev2, the node before it is relabelled as reached from
            // prevIndex2 with back code backPrev2.
            if (nodes[currentPos].prevIsLiteral) {
                nodes[distance].prevIndex = currentPos;
                nodes[distance].backPrev = -1;
                currentPos = distance;
                --distance;

                if (nodes[numInstructions].hasPrev2) {
                    nodes[distance].prevIndex = distance + 1;
                    nodes[distance].backPrev = nodes[numInstructions].backPrev2;
                    currentPos = distance;
                    distance = nodes[numInstructions].prevIndex2;
                }
            }

            // Each predecessor's prevIndex is overwritten to point forwards once its old value has
            // been saved to continue the walk, which ends at node 0.
            int pos2 = nodes[distance].prevIndex;
            nodes[distance].prevIndex = currentPos;

            numInstructions = distance;
            currentPos = distance;
            distance = pos2;
        } while (numInstructions > 0);

        // The first step runs from node 0 to nodes[0].prevIndex; its length is returned, its back
        // code goes into state, and currentPos stays there for the next call's replay.
        numInstructions = nodes[0].prevIndex;
        currentPos = numInstructions;
        state = nodes[numInstructions].backPrev;
        return numInstructions;
    }
}
