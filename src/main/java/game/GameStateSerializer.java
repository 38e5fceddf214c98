package game;

class GameStateSerializer extends PrefsCodec {
    public void resetState() {
        this.state.zenLayout = 0;
        this.state.newsDay = 0;
        this.state.frameCount = -1;
        this.state.paused = false;
        this.state.highestLevel = 0;
    }

    public void loadState() {
        // Resetting first means an unverified save or an older format leaves the defaults in the
        // fields it lacks. The fields gamesPlayed, soundEnabled and mapScroll are not reset here,
        // so they keep their current values.
        this.resetState();
        if (!this.verify("MAHJONG.A.")) {
            return;
        } else {
            // The first value is the save format version; older versions stop before later fields
            int i = this.readInt();
            this.state.zenLayout = this.readInt();
            if (i < 23) {
                return;
            } else {
                this.state.newsDay = this.readInt();
                this.state.frameCount = this.readInt();
                if (i < 24) {
                    // Formats before 24 stored no paused flag, so loading them always starts
                    // paused.
                    this.state.paused = true;
                    return;
                } else {
                    this.state.paused = this.readBool();
                    if (i < 26) {
                        return;
                    } else {
                        this.state.highestLevel = this.readInt();
                        if (i < 27) {
                            return;
                        } else {
                            this.state.gamesPlayed = this.readInt();
                            if (i < 33) {
                                return;
                            } else {
                                this.state.soundEnabled = this.readBool();
                                this.state.mapScroll = this.readInt();
                            }
                        }
                    }
                }
            }
        }
    }

    public void saveState() {
        this.writeString("MAHJONG.A.");
        // This version must be at least the highest one loadState checks (33), and the fields
        // below must stay in the order loadState reads them.
        this.writeInt(33);
        this.writeInt(this.state.zenLayout);
        this.writeInt(this.state.newsDay);
        this.writeInt(this.state.frameCount);
        this.writeBool(this.state.paused);
        this.writeInt(this.state.highestLevel);
        this.writeInt(this.state.gamesPlayed);
        this.writeBool(this.state.soundEnabled);
        // Stored as an int and widened back to float on load.
        this.writeInt((int)this.state.mapScroll);
        this.save();
    }
}
