/*
 * Holds an OutputSizeController so ThresholdSeekBar.acceptProgress, after casting its listener to
 * this type, can reach controller state.
 */
package com.brivaza.gifmaker.views;

public class OverThresholdHandler implements ThresholdSeekBar.OverThresholdListener
{
    public final OutputSizeController controller;

    public OverThresholdHandler(OutputSizeController outputSizeController) {

        this.controller =  outputSizeController;
    }
}
