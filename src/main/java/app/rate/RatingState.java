/*
 * Holds the rate dialog's chosen rating and keeps the five star views, the rate button and the
 * emoji in step with it. StarClickListener turns a star tap into a new rating and check pattern,
 * then calls updateRating, which sets the button's enabled state, alpha and text, the emoji and
 * checkHelper's selected count. RateButtonClickListener later reads rating from the same instance.
 * binding must be assigned before any tap, and checkHelper before a nonzero rating is applied.
 * Which star maps to which rating depends on RateConfig.enabled and locked, read on every tap.
 */
package app.rate;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.config.RateConfig;
import brarovel.ai.alledor.databinding.LayoutRateDialogBinding;
import brarovel.ai.alledor.rate.view.StarCheckView;
import brarovel.ai.alledor.rate.view.StarRatingController;

public final class RatingState {
    /**
     * View binding for the dialog layout, assigned from outside. Every read checks it for null and
     * throws UninitializedPropertyAccessException naming "vb", so a tap before assignment fails
     * before any view is touched.
     */
    public LayoutRateDialogBinding binding;
    /**
     * Star controller, also used by ResetStarsRunnable. updateRating reads it only for ratings 1
     * to 5, so rating 0 can be applied while it is still unset.
     */
    public StarRatingController checkHelper;
    /**
     * Current rating, starting at the int default 0 for nothing chosen. Taps only ever store 0 to
     * 5, and RateButtonClickListener treats anything above 4 as a store rating.
     */
    public int rating;

    /**
     * Inner class, so each listener reads and writes the rating of the RatingState that created
     * it. It tells the stars apart by comparing the clicked view with each binding star field by
     * reference, so a view matching none changes nothing.
     */
    public final class StarClickListener implements View.OnClickListener {
        /**
         * Config is read on each click to choose the star order; both fields are also passed on to
         * updateRating.
         */
        public final RateConfig config;
        public final RateDialogHelper.Tracker tracker;

        public StarClickListener(RateConfig rateConfig, RateDialogHelper.Tracker tracker) {
            this.config = rateConfig;
            this.tracker = tracker;
        }

        @Override
        public final void onClick(View view) {
            View v = view;
            // RatingState.this is captured once; every read and write of rating and binding below
            // goes through it.
            RatingState ratingState2 = RatingState.this;
            Intrinsics.checkNotNullParameter(v, "v");
            RateConfig rateConfig = this.config;
            RateDialogHelper.Tracker tracker = this.tracker;
            boolean z = rateConfig.enabled;

            // Normal order, star n meaning rating n, applies when rating is disabled or locked;
            // only enabled with locked false selects the reversed order in the else branch. E.g.
            // enabled true and locked true still uses normal order.
            if (!z || rateConfig.locked) {
                LayoutRateDialogBinding binding = ratingState2.binding;
                // Each later star access re-reads binding and repeats this same null check with
                // the name "vb".
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // Normal order, star 1: a fresh tap gives rating 1 with only star 1 lit, whatever
                // was lit before.
                if (v == binding.rateStar1) {
                    // A repeat tap at rating 1 gives 0 and clears star 1; stars 2 to 5 were
                    // already cleared when rating 1 was set, so no star stays lit, and
                    // updateRating then disables the button.
                    if (ratingState2.rating == 1) {
                        ratingState2.rating = 0;
                        binding.rateStar1.setCheck(false);
                    } else {
                        // Stars 2 to 5 are cleared so a higher earlier rating, e.g. 4, does not
                        // leave stars 2 to 4 lit next to star 1.
                        ratingState2.rating = 1;
                        binding.rateStar1.setCheck(true);
                        LayoutRateDialogBinding binding2 = ratingState2.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding2.rateStar2.setCheck(false);
                        LayoutRateDialogBinding binding3 = ratingState2.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding3.rateStar3.setCheck(false);
                        LayoutRateDialogBinding binding4 = ratingState2.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding4.rateStar4.setCheck(false);
                        LayoutRateDialogBinding binding5 = ratingState2.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding5.rateStar5.setCheck(false);
                    }
                    // The tapped view is cast to StarCheckView only to obtain a Context for
                    // updateRating.
                    StarCheckView starCheckView = (StarCheckView) v;
                    Context context = starCheckView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // updateRating runs after the check states change, so button, emoji and
                    // checkHelper follow the rating just stored.
                    RatingState.updateRating(ratingState2, context, rateConfig, tracker);

                } else {
                    LayoutRateDialogBinding binding6 = ratingState2.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Normal order, star 2. Example from rating 4: a tap sets 2, lights stars 1
                    // and 2 and clears 3 to 5.
                    if (v == binding6.rateStar2) {
                        // A second tap, with rating 2, sets 1 and clears star 2 only, leaving star
                        // 1 lit, which is the pattern for rating 1.
                        if (ratingState2.rating == 2) {
                            ratingState2.rating = 1;
                            binding6.rateStar2.setCheck(false);
                        } else {
                            ratingState2.rating = 2;
                            LayoutRateDialogBinding binding7 = ratingState2.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding7.rateStar1.setCheck(true);
                            LayoutRateDialogBinding binding8 = ratingState2.binding;
                            if (binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding8.rateStar2.setCheck(true);
                            LayoutRateDialogBinding binding9 = ratingState2.binding;
                            if (binding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding9.rateStar3.setCheck(false);
                            LayoutRateDialogBinding binding10 = ratingState2.binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding10.rateStar4.setCheck(false);
                            LayoutRateDialogBinding binding11 = ratingState2.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding11.rateStar5.setCheck(false);
                        }
                        StarCheckView starCheckView2 = (StarCheckView) v;
                        Context context2 = starCheckView2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        RatingState.updateRating(ratingState2, context2, rateConfig, tracker);
                    } else {
                        LayoutRateDialogBinding binding12 = ratingState2.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        // Normal order, star 3: a fresh tap from any rating lights stars 1 to 3
                        // and clears 4 and 5, e.g. from 5 it clears two stars.
                        if (v == binding12.rateStar3) {
                            // A repeat tap at rating 3 gives 2 and clears star 3 only; stars 1 and
                            // 2 stay lit from when 3 was set.
                            if (ratingState2.rating == 3) {
                                ratingState2.rating = 2;
                                binding12.rateStar3.setCheck(false);
                            } else {
                                ratingState2.rating = 3;
                                LayoutRateDialogBinding binding13 = ratingState2.binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding13.rateStar1.setCheck(true);
                                LayoutRateDialogBinding binding14 = ratingState2.binding;
                                if (binding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding14.rateStar2.setCheck(true);
                                LayoutRateDialogBinding binding15 = ratingState2.binding;
                                if (binding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding15.rateStar3.setCheck(true);
                                LayoutRateDialogBinding binding16 = ratingState2.binding;
                                if (binding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding16.rateStar4.setCheck(false);
                                LayoutRateDialogBinding binding17 = ratingState2.binding;
                                if (binding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding17.rateStar5.setCheck(false);
                            }
                            StarCheckView starCheckView3 = (StarCheckView) v;
                            Context context3 = starCheckView3.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                            RatingState.updateRating(ratingState2, context3, rateConfig, tracker);
                        } else {
                            LayoutRateDialogBinding binding18 = ratingState2.binding;
                            if (binding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            // Normal order, star 4: a fresh tap lights 1 to 4 and clears 5, e.g.
                            // from 1 it lights three more stars.
                            if (v == binding18.rateStar4) {
                                // A repeat tap at rating 4 gives 3 and clears star 4, leaving
                                // stars 1 to 3 lit.
                                if (ratingState2.rating == 4) {
                                    ratingState2.rating = 3;
                                    binding18.rateStar4.setCheck(false);
                                } else {
                                    ratingState2.rating = 4;
                                    LayoutRateDialogBinding binding19 = ratingState2.binding;
                                    if (binding19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding19.rateStar1.setCheck(true);
                                    LayoutRateDialogBinding binding20 = ratingState2.binding;
                                    if (binding20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding20.rateStar2.setCheck(true);
                                    LayoutRateDialogBinding binding21 = ratingState2.binding;
                                    if (binding21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding21.rateStar3.setCheck(true);
                                    LayoutRateDialogBinding binding22 = ratingState2.binding;
                                    if (binding22 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding22.rateStar4.setCheck(true);
                                    LayoutRateDialogBinding binding23 = ratingState2.binding;
                                    if (binding23 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding23.rateStar5.setCheck(false);
                                }
                                StarCheckView starCheckView4 = (StarCheckView) v;
                                Context context4 = starCheckView4.getContext();
                                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                                RatingState.updateRating(ratingState2, context4, rateConfig, tracker);
                            } else {
                                LayoutRateDialogBinding binding24 = ratingState2.binding;
                                if (binding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                // Normal order, star 5: a fresh tap lights all five for rating 5;
                                // a repeat at 5 gives 4 and clears star 5. A view matching none of
                                // the five skips every branch, so rating, stars and button stay as
                                // they were.
                                if (v == binding24.rateStar5) {
                                    if (ratingState2.rating == 5) {
                                        ratingState2.rating = 4;
                                        binding24.rateStar5.setCheck(false);
                                    } else {
                                        ratingState2.rating = 5;
                                        LayoutRateDialogBinding binding25 = ratingState2.binding;
                                        if (binding25 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding25.rateStar1.setCheck(true);
                                        LayoutRateDialogBinding binding26 = ratingState2.binding;
                                        if (binding26 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding26.rateStar2.setCheck(true);
                                        LayoutRateDialogBinding binding27 = ratingState2.binding;
                                        if (binding27 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding27.rateStar3.setCheck(true);
                                        LayoutRateDialogBinding binding28 = ratingState2.binding;
                                        if (binding28 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding28.rateStar4.setCheck(true);
                                        LayoutRateDialogBinding binding29 = ratingState2.binding;
                                        if (binding29 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding29.rateStar5.setCheck(true);
                                    }
                                    StarCheckView starCheckView5 = (StarCheckView) v;
                                    Context context5 = starCheckView5.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                                    RatingState.updateRating(ratingState2, context5, rateConfig, tracker);
                                }
                            }
                        }
                    }
                }
            } else {
                // Reversed layout: the first star stands for five stars
                LayoutRateDialogBinding binding30 = ratingState2.binding;
                // Here star i stands for rating 6 minus i and a fresh tap lights stars i to 5, so
                // the lit run grows from the right end. The repeat-tap test compares rating with
                // that mapped value, not with i.
                if (binding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                if (v == binding30.rateStar1) {
                    // Reversed star 1: a fresh tap gives 5 and lights every star; a repeat at 5
                    // gives 4 and clears star 1, leaving stars 2 to 5 lit, which is the pattern
                    // for 4 in this order.
                    if (ratingState2.rating == 5) {
                        ratingState2.rating = 4;
                        binding30.rateStar1.setCheck(false);
                    } else {
                        ratingState2.rating = 5;
                        binding30.rateStar1.setCheck(true);
                        LayoutRateDialogBinding binding31 = ratingState2.binding;
                        if (binding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding31.rateStar2.setCheck(true);
                        LayoutRateDialogBinding binding32 = ratingState2.binding;
                        if (binding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding32.rateStar3.setCheck(true);
                        LayoutRateDialogBinding binding33 = ratingState2.binding;
                        if (binding33 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding33.rateStar4.setCheck(true);
                        LayoutRateDialogBinding binding34 = ratingState2.binding;
                        if (binding34 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        binding34.rateStar5.setCheck(true);
                    }
                    StarCheckView starCheckView6 = (StarCheckView) v;
                    Context context6 = starCheckView6.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                    RatingState.updateRating(ratingState2, context6, rateConfig, tracker);

                } else {
                    LayoutRateDialogBinding binding35 = ratingState2.binding;
                    if (binding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Reversed star 2 maps to 4: a fresh tap lights 2 to 5; a repeat at 4 gives 3
                    // and clears star 2, leaving 3 to 5 lit.
                    if (v == binding35.rateStar2) {
                        if (ratingState2.rating == 4) {
                            ratingState2.rating = 3;
                            binding35.rateStar2.setCheck(false);
                        } else {
                            ratingState2.rating = 4;
                            LayoutRateDialogBinding binding36 = ratingState2.binding;
                            if (binding36 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            // Star 1 is cleared here because coming from rating 5 it would still
                            // be lit.
                            binding36.rateStar1.setCheck(false);
                            LayoutRateDialogBinding binding37 = ratingState2.binding;
                            if (binding37 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding37.rateStar2.setCheck(true);
                            LayoutRateDialogBinding binding38 = ratingState2.binding;
                            if (binding38 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding38.rateStar3.setCheck(true);
                            LayoutRateDialogBinding binding39 = ratingState2.binding;
                            if (binding39 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding39.rateStar4.setCheck(true);
                            LayoutRateDialogBinding binding40 = ratingState2.binding;
                            if (binding40 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            binding40.rateStar5.setCheck(true);
                        }
                        StarCheckView starCheckView7 = (StarCheckView) v;
                        Context context7 = starCheckView7.getContext();
                        Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                        RatingState.updateRating(ratingState2, context7, rateConfig, tracker);
                    } else {
                        LayoutRateDialogBinding binding41 = ratingState2.binding;
                        if (binding41 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        // Reversed star 3 maps to 3: a fresh tap clears stars 1 and 2 and lights 3
                        // to 5; a repeat at 3 gives 2 and clears star 3, leaving 4 and 5 lit.
                        if (v == binding41.rateStar3) {
                            if (ratingState2.rating == 3) {
                                ratingState2.rating = 2;
                                binding41.rateStar3.setCheck(false);
                            } else {
                                ratingState2.rating = 3;
                                LayoutRateDialogBinding binding42 = ratingState2.binding;
                                if (binding42 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding42.rateStar1.setCheck(false);
                                LayoutRateDialogBinding binding43 = ratingState2.binding;
                                if (binding43 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding43.rateStar2.setCheck(false);
                                LayoutRateDialogBinding binding44 = ratingState2.binding;
                                if (binding44 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding44.rateStar3.setCheck(true);
                                LayoutRateDialogBinding binding45 = ratingState2.binding;
                                if (binding45 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding45.rateStar4.setCheck(true);
                                LayoutRateDialogBinding binding46 = ratingState2.binding;
                                if (binding46 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                binding46.rateStar5.setCheck(true);
                            }
                            StarCheckView starCheckView8 = (StarCheckView) v;
                            Context context8 = starCheckView8.getContext();
                            Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                            RatingState.updateRating(ratingState2, context8, rateConfig, tracker);
                        } else {
                            LayoutRateDialogBinding binding47 = ratingState2.binding;
                            if (binding47 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            // Reversed star 4 maps to 2, so the repeat test is rating == 2.
                            // Example from rating 5: a tap sets 2, clears stars 1 to 3 and keeps 4
                            // and 5 lit; tapping again gives 1 and clears star 4.
                            if (v == binding47.rateStar4) {
                                if (ratingState2.rating == 2) {
                                    ratingState2.rating = 1;
                                    binding47.rateStar4.setCheck(false);
                                } else {
                                    ratingState2.rating = 2;
                                    LayoutRateDialogBinding binding48 = ratingState2.binding;
                                    if (binding48 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding48.rateStar1.setCheck(false);
                                    LayoutRateDialogBinding binding49 = ratingState2.binding;
                                    if (binding49 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding49.rateStar2.setCheck(false);
                                    LayoutRateDialogBinding binding50 = ratingState2.binding;
                                    if (binding50 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding50.rateStar3.setCheck(false);
                                    LayoutRateDialogBinding binding51 = ratingState2.binding;
                                    if (binding51 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding51.rateStar4.setCheck(true);
                                    LayoutRateDialogBinding binding52 = ratingState2.binding;
                                    if (binding52 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    binding52.rateStar5.setCheck(true);
                                }
                                StarCheckView starCheckView9 = (StarCheckView) v;
                                Context context9 = starCheckView9.getContext();
                                Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                                RatingState.updateRating(ratingState2, context9, rateConfig, tracker);
                            } else {
                                LayoutRateDialogBinding binding53 = ratingState2.binding;
                                if (binding53 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                // Reversed star 5 maps to 1: a fresh tap lights only star 5; a
                                // repeat at 1 gives 0 and clears it, so no star is lit and
                                // updateRating disables the button. Any other view falls through
                                // with no change.
                                if (v == binding53.rateStar5) {
                                    if (ratingState2.rating == 1) {
                                        ratingState2.rating = 0;
                                        binding53.rateStar5.setCheck(false);
                                    } else {
                                        ratingState2.rating = 1;
                                        LayoutRateDialogBinding binding54 = ratingState2.binding;
                                        if (binding54 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding54.rateStar1.setCheck(false);
                                        LayoutRateDialogBinding binding55 = ratingState2.binding;
                                        if (binding55 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding55.rateStar2.setCheck(false);
                                        LayoutRateDialogBinding binding56 = ratingState2.binding;
                                        if (binding56 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding56.rateStar3.setCheck(false);
                                        LayoutRateDialogBinding binding57 = ratingState2.binding;
                                        if (binding57 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding57.rateStar4.setCheck(false);
                                        LayoutRateDialogBinding binding58 = ratingState2.binding;
                                        if (binding58 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        binding58.rateStar5.setCheck(true);
                                    }
                                    StarCheckView starCheckView10 = (StarCheckView) v;
                                    Context context10 = starCheckView10.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
                                    RatingState.updateRating(ratingState2, context10, rateConfig, tracker);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Applies the stored rating to the rest of the dialog. Rating 0 disables and dims the button;
     * ratings 1 to 5 set checkHelper's count, pick title and emoji, and re-enable the button. The
     * emoji is set last on every path. binding must be assigned, and checkHelper too for ratings 1
     * to 5, or this throws.
     */
    public static final void updateRating(RatingState ratingState, Context context, RateConfig rateConfig, RateDialogHelper.Tracker tracker) {
        // String resource for the button's setText, used for ratings 1 to 4; case 5 swaps it for
        // another. At rating 0 setText is not called, so the button keeps its earlier text.
        int title = 2131886440;
        // Drawable resource for rateEmoji, kept for ratings 0 and 4 and replaced in cases 1, 2, 3
        // and 5; ratings 1 and 2 share one image.
        int emoji = 2131231154;
        // Read once, so the branches below all act on the same value.
        int i2 = ratingState.rating;

        // Rating 0 disables the button and sets it to half alpha; checkHelper is not read on this
        // path, so an unset controller does not throw.
        if (i2 == 0) {
            LayoutRateDialogBinding layoutRateDialogBinding = ratingState.binding;
            if (layoutRateDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            layoutRateDialogBinding.libRateButton.setEnabled(false);
            LayoutRateDialogBinding layoutRateDialogBinding2 = ratingState.binding;
            if (layoutRateDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            layoutRateDialogBinding2.libRateButton.setAlpha(0.5f);
        } else {
            // Each case passes rating minus one to setSelectedCount, e.g. rating 3 gives 2 and
            // rating 1 gives 0. A value outside 1 to 5 matches no case and keeps the default title
            // and emoji, and the button is still enabled below.
            switch (i2) {
                case 1 -> {
                    StarRatingController starRatingController = ratingState.checkHelper;
                    if (starRatingController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkHelper");
                        throw null;
                    }
                    starRatingController.setSelectedCount(0);
                    emoji = 2131231155;
                }

                case 2 -> {
                    StarRatingController starRatingController2 = ratingState.checkHelper;
                    if (starRatingController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkHelper");
                        throw null;
                    }
                    starRatingController2.setSelectedCount(1);
                    emoji = 2131231155;
                }

                case 3 -> {
                    StarRatingController starRatingController3 = ratingState.checkHelper;
                    if (starRatingController3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkHelper");
                        throw null;
                    }
                    starRatingController3.setSelectedCount(2);
                    emoji = 2131231156;
                }

                // Rating 4 keeps both the default emoji and the default title.
                case 4 -> {
                    StarRatingController starRatingController4 = ratingState.checkHelper;
                    if (starRatingController4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkHelper");
                        throw null;
                    }
                    starRatingController4.setSelectedCount(3);
                }

                // Rating 5 is the only case that changes the button text, and it has its own
                // emoji.
                case 5 -> {
                    StarRatingController starRatingController5 = ratingState.checkHelper;
                    if (starRatingController5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkHelper");
                        throw null;
                    }
                    starRatingController5.setSelectedCount(4);
                    emoji = 2131231157;
                    title = 2131886439;
                }
            }
            // Shared tail for every nonzero rating: sets the chosen text, re-enables the button
            // and restores full alpha, undoing the dimmed state a rating of 0 left behind.
            LayoutRateDialogBinding layoutRateDialogBinding3 = ratingState.binding;
            if (layoutRateDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            layoutRateDialogBinding3.libRateButton.setText(title);
            LayoutRateDialogBinding layoutRateDialogBinding4 = ratingState.binding;
            if (layoutRateDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            layoutRateDialogBinding4.libRateButton.setEnabled(true);
            LayoutRateDialogBinding layoutRateDialogBinding5 = ratingState.binding;
            if (layoutRateDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            layoutRateDialogBinding5.libRateButton.setAlpha(1.0f);
        }
        // Reached for every rating, including 0, so the emoji follows each change; an unset
        // binding throws here with "vb".
        LayoutRateDialogBinding layoutRateDialogBinding8 = ratingState.binding;
        if (layoutRateDialogBinding8 != null) {
            layoutRateDialogBinding8.rateEmoji.setImageResource(emoji);
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
