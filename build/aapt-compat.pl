#!/usr/bin/perl
# Rewrites copies of library res/ folders (made for aapt2 / new platforms) so that aapt 10 (API 29) accepts them.
#   usage: perl aapt-compat.pl RESDIR...
# - <macro name="n">v</macro> (aapt2 only): removed, every @macro/n replaced by v
# - <id name="n"/> shorthand (aapt2 only): becomes <item type="id" name="n"/>
# - an <attr> listed twice in one <declare-styleable> (aapt2 tolerates it): second one dropped
# - <attr name="android:x" format=".."/> in a <declare-styleable> (re-declares a framework attr): format dropped
# - @id/x used before the file declares @+id/x (aapt2 allows forward references): written as @+id/x
# - <dimen>30%</dimen> (aapt2 allows fractions there): <item type="dimen" format="fraction">
# - android:lStar (API 31) attributes, style items and styleable entries: dropped (android-res.sh then aliases
#   R.styleable.X_android_lStar to X_lStar, the library's own pre-31 lStar attribute)
use strict; use warnings;
use File::Find;

my @files;
find(sub { push @files, $File::Find::name if -f $_ && /\.xml$/ }, @ARGV);

sub slurp { my $f = shift; open my $h, '<:raw', $f or die "$f: $!"; local $/; my $s = <$h>; close $h; $s }
sub spit  { my ($f, $s) = @_; open my $h, '>:raw', $f or die "$f: $!"; print $h $s; close $h }

my %macro;
my %text;
for my $f (@files) {
    my $s = slurp($f);
    my $o = $s;
    if ($f =~ m{/values[^/]*/[^/]+\.xml$}) {
        while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
        $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
        $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $s =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{$1 . dedupe($2) . $3}gse;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        $s =~ s{[ \t]*<item\s+name="android:lStar"\s*>[^<]*</item>[ \t]*\n?}{}g;
    }
    else {
        $s =~ s{="\@id/}{="\@+id/}g;
    }
    $s =~ s{\s+android:lStar="[^"]*"}{}g;
    $text{$f} = $s if $s ne $o;
    $text{$f} //= $s if $s =~ /\@macro\//;
}

# resolve macros that point at other macros
for (1 .. 5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge } }

my $changed = 0;
for my $f (@files) {
    my $s = exists $text{$f} ? $text{$f} : next;
    $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n"}ge;
    spit($f, $s); $changed++;
}
print "aapt-compat: ", scalar(keys %macro), " macros inlined, $changed files rewritten\n";

sub dedupe {
    my $body = shift;
    my %seen;
    $body =~ s{([ \t]*<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)[ \t]*\n?)}{ $seen{$2}++ ? '' : $1 }gse;
    $body =~ s{[ \t]*<attr\s+name="android:lStar"\s*/>[ \t]*\n?}{}g;   # R field re-added by android-res.sh
    $body =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{$1$2}g;
    $body =~ s{(<attr\b[^>]*?\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;
    return $body;
}
