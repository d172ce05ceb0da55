/*
 * Carries a Respond for tot, rate or both, each holding a response string and a was_responded
 * value; instances come from Builder, and the create methods can replace either part later.
 */
package com.ralnetec.models;

public class RespondParam {
    public Respond tot;
    public Respond rate;

    public RespondParam(Builder builder) {
        this.tot = builder.tot;
        this.rate = builder.rate;
    }

    public String getResponse() {
        // tot is checked first, so when both are set the tot response wins; with neither, null is
        // returned.
        if (tot != null) {
            return tot.response;
        }
        if (rate != null) {
            return rate.response;
        }
        return null;
    }

    /**
     * Replaces tot and returns the new Respond, whereas createRate below returns nothing.
     */
    public Respond createTot(String response, int was_responded) {
        this.tot = new Respond();
        this.tot.response = response;
        this.tot.was_responded = was_responded;
        return tot;
    }

    public void createRate(String response, int was_responded) {
        this.rate = new Respond();
        this.rate.response = response;
        this.rate.was_responded = was_responded;
    }

    public static class Builder {

        Respond tot;
        Respond rate;

        public Builder createTot(String response, int was_responded) {
            this.tot = new Respond();
            this.tot.response = response;
            this.tot.was_responded = was_responded;
            return this;
        }

        public Builder createRate(String response, int was_responded) {
            this.rate = new Respond();
            this.rate.response = response;
            this.rate.was_responded = was_responded;
            return this;
        }

        public RespondParam build() {
            return new RespondParam(this);
        }
    }

    /**
     * Each create call, on Builder or on RespondParam, allocates a new one.
     */
    public static class Respond {
        public String response;
        public int was_responded;
    }
}
