/*
 * Plain holder for a personality result: label, letters, description, a compatibility text pair,
 * an mbti integer array and a nested Personality. All fields are private and reached only through
 * getters and setters, which store and return the given references as they are.
 */
package com.ralnetec.models;

import com.google.gson.annotations.SerializedName;

public class Personality {

    private String label;
    private String letters;
    private String description;
    private Compatibility compatibility;
    private int[] mbti;
    /**
     * Same type as the enclosing class, so a parsed result can contain another Personality inside
     * it.
     */
    private Personality personality;


    public Compatibility getCompatibility() {
        return compatibility;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getLetters() {
        return letters;
    }

    public int[] getMbti() {
        return mbti;
    }

    public Personality getPersonality() {
        return personality;
    }

    public void setCompatibility(Compatibility compatibility) {
        this.compatibility = compatibility;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setMbti(int[] mbti) {
        this.mbti = mbti;
    }

    public void setPersonality(Personality personality) {
        this.personality = personality;
    }

    /**
     * short and long are Java keywords, so the fields take other names and SerializedName maps
     * them to those JSON keys.
     */
    public class Compatibility{
        @SerializedName("short")
        private String shortField;
        @SerializedName("long")
        private String longField;

        public String getLongField() {
            return longField;
        }

        public String getShortField() {
            return shortField;
        }

        public void setLongField(String longField) {
            this.longField = longField;
        }

        public void setShortField(String shortField) {
            this.shortField = shortField;
        }
    }
}
